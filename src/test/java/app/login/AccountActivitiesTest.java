/*
 * Walks the password screens and the WeChat phone binding against a stub server, starting each
 * test signed out with an empty click record. The password row of the account-security page leads
 * to the set-password screen while the user has no password, and to the change-password screen
 * once one is set. findPasswordAndLogIn resets the password with an SMS code and proves it with a
 * password sign-in; submit fills and sends the set-password form. Each step waits for the previous
 * activity to finish and builds the next one from the intent it started.
 */
package app.login;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.storage.UserSession;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.ButtonBarBinding;
import app.ui.binding.FilterPanelBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.MenuBinding;
import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.activity.login.SetPasswordActivity;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountActivitiesTest {
    /**
     * One phone number serves every test here, since each test starts its own server.
     */
    private static final String PHONE = "13800000003";
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        YouzhuanApplication.token = "";
        ClickUtils.clickTimes.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPasswordIsSetChangedAndFoundAgainAndThenLogsIn() throws Exception {
        int userId = Backend.logIn(server, PHONE);
        // This freshly signed-in phone has no password yet, so the row opens SetPasswordActivity;
        // the same row opens MineUpPasswordActivity once abc123 is set below.
        Intent set = passwordPage();
        assertEquals(SetPasswordActivity.class.getName(), set.getComponent().getClassName());
        SetPasswordActivity setter = Robolectric.buildActivity(SetPasswordActivity.class, set).setup().get();
        submit(setter, "abc123");

        Intent change = passwordPage();
        assertEquals(MineUpPasswordActivity.class.getName(), change.getComponent().getClassName());
        MineUpPasswordActivity changer = Robolectric.buildActivity(MineUpPasswordActivity.class, change).setup().get();
        // The page fetches a captcha when it starts; the wait ends when the server's latest
        // captcha key is the page's own, so the captcha text typed below matches it.
        waitFor(() -> server.lastCaptchaKey() != null && server.lastCaptchaKey().equals(changer.captchaKey));
        Screens.save(changer, "update_password");
        assertTrue(Screens.shown(changer.rl_back, changer.edt_oldpassword, changer.rl_oldpwd_eye, changer.edt_newpassword,
                changer.rl_newpwd_eye, changer.edt_card_code, changer.iv_card_code, changer.rl_refresh_code,
                changer.btn_ok, changer.tv_forget_pwd));
        assertEquals("请输入旧密码", changer.edt_oldpassword.getHint().toString());
        assertEquals("确定", changer.btn_ok.getText().toString());
        changer.edt_card_code.setText(server.lastCaptcha());
        changer.edt_oldpassword.setText("abc123");
        changer.edt_newpassword.setText("xyz789");
        changer.btn_ok.performClick();
        waitFor(() -> shadowOf(changer).peekNextStartedActivity() != null);
        // A successful change starts the login page with loginMode set to account.
        assertEquals("account", shadowOf(changer).getNextStartedActivity().getStringExtra("loginMode"));

        findPasswordAndLogIn(new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class), userId);
    }

    @Test
    public void aSignedInUserFindsThePasswordWithAnSmsCode() throws Exception {
        int userId = Backend.logIn(server, PHONE);
        // The password is set straight through the API, so the security row opens the change
        // screen, whose forget link starts the find flow.
        Backend.postAsUser(server, "v2/account/update_password", new FormBody.Builder().add("new_password", "abc123").build());
        MineUpPasswordActivity changer = Robolectric.buildActivity(MineUpPasswordActivity.class, passwordPage()).setup().get();
        changer.tv_forget_pwd.performClick();
        findPasswordAndLogIn(shadowOf(changer).getNextStartedActivity(), userId);
    }

    /** 找回密码 with the phone's SMS code, a new password, then a sign-in with it. */
    private void findPasswordAndLogIn(Intent intent, int userId) throws InterruptedException {
        FindPasswordActivity finder = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        ButtonBarBinding find = finder.getBinding();
        find.rightAction.phoneEdit.setText(PHONE);
        find.centerAction.getCodeButton.performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        // The code the server last sent to this phone is typed as received; a correct code makes
        // the find page finish and start the set-password screen.
        find.centerAction.phoneCodeInput.setText(server.lastSmsCode(PHONE));
        find.actionButton.performClick();
        waitFor(finder::isFinishing);
        SetPasswordActivity resetter = Robolectric.buildActivity(SetPasswordActivity.class,
                shadowOf(finder).getNextStartedActivity()).setup().get();
        submit(resetter, "new456");

        // The reset page starts the login page when it finishes; a password sign-in with the new
        // password must resolve to the same user id as before.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(resetter).getNextStartedActivity()).setup().get();
        FormBinding2 form = (FormBinding2) login.getBinding();
        form.inputText.setText(PHONE);
        form.rowTwo.passwordEdit.setText("new456");
        form.checkBox.setChecked(true);
        form.labelText.performClick();
        waitFor(login::isFinishing);
        assertEquals(userId, server.userIdOfToken(YouzhuanApplication.token));
    }

    /** The password row of the account-security page: set a first password, or change it. */
    private static Intent passwordPage() throws InterruptedException {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // The row is tapped only after the page has loaded its account data, which sets cellInfo.
        waitFor(() -> security.cellInfo != null);
        ((MenuBinding) security.getBinding()).rowFour.performClick();
        return shadowOf(security).getNextStartedActivity();
    }

    private static void submit(SetPasswordActivity activity, String password) throws InterruptedException {
        // Both fields of the form get the same password before the submit button is tapped, and
        // the wait ends when the page finishes.
        FilterPanelBinding form = activity.getBinding().form;
        form.groupA.labelText.setText(password);
        form.groupB.labelText.setText(password);
        activity.getBinding().root.findViewById(com.zw.youpai.R.id.btn_set_password_submit).performClick();
        waitFor(activity::isFinishing);
    }

    @Test
    public void aWechatSignInBindsThePhoneAndSignsIn() throws Exception {
        // The page is opened with the bind type, an authorization code and needClearToken, so
        // binding the phone signs the user in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("type", "bind").putExtra("code", "wx-auth-code").putExtra("needClearToken", true);
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        activity.phoneEdit.setText(PHONE);
        activity.getCodeButton.performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        activity.smsCodeEdit.setText(server.lastSmsCode(PHONE));
        activity.findViewById(com.zw.youpai.R.id.btn_bind_submit).performClick();
        waitFor(activity::isFinishing);

        // Signing in leaves a token that the server maps to a real user, and UserSession must hold
        // that same id and token.
        int userId = server.userIdOfToken(YouzhuanApplication.token);
        assertTrue(userId > 0);
        assertEquals(userId, UserSession.getUser_id());
        assertEquals(YouzhuanApplication.token, UserSession.getToken());
    }
}
