/*
 * Drives LoginActivity under Robolectric against a StubServer that each test starts fresh, filling
 * and tapping the FormBinding2 views as a user would. setUp clears the static
 * YouzhuanApplication.token and ClickUtils.clickTimes so that no test sees what an earlier one
 * left behind. Each test checks both sides of the outcome: on the server, the codes it recorded
 * and the tokens it issued; in the app, the stored session, toasts and the activities it started.
 * Because the looper is paused, background results only reach the UI while the test waits with
 * waitFor or idles the main looper.
 */
package app.login;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import app.storage.AppConfig;
import app.storage.UserSession;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.FormBinding2;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {
    private static final String PHONE = "13800000002";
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
    public void smsCodeLoginKeepsTheTokenAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBinding2 binding = (FormBinding2) activity.getBinding();
        binding.rowFour.phoneEdit.setText(PHONE);
        binding.rowThree.getCodeButton.performClick();
        // The test takes the code button turning disabled, together with a recorded code, as the
        // sign that the request came back, and only then reads the code the server stored for this
        // phone.
        waitFor(() -> server.lastSmsCode(PHONE) != null && !binding.rowThree.getCodeButton.isEnabled());

        binding.rowThree.phoneCodeInput.setText(server.lastSmsCode(PHONE));
        binding.checkBox.setChecked(true);
        // checkBox is ticked before the tap on labelText submits the form. The activity finishing
        // is the sign that login succeeded.
        binding.labelText.performClick();
        waitFor(activity::isFinishing);

        // The server maps the token the app kept back to its user. A positive id shows the token
        // is one the server issued.
        int userId = server.userIdOfToken(YouzhuanApplication.token);
        assertTrue(userId > 0);
        assertEquals(YouzhuanApplication.token, UserSession.getToken());
        assertEquals(userId, UserSession.getUser_id());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void digitsTypedBeforeAGroupSpaceKeepTheirOrder() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBinding2 binding = (FormBinding2) activity.getBinding();
        binding.rowFour.phoneEdit.requestFocus();
        for (char digit : "1380013".toCharArray()) {
            // The keycodes for 0 to 9 are consecutive, so the digit '7' gives KEYCODE_0 + 7, which
            // is KEYCODE_7.
            type(binding.rowFour.phoneEdit, KeyEvent.KEYCODE_0 + digit - '0');
        }
        assertEquals("138 0013", binding.rowFour.phoneEdit.getText().toString());
        // the cursor after 138, before the space: 5 then 6 go in there, in that order
        binding.rowFour.phoneEdit.setSelection(3);
        type(binding.rowFour.phoneEdit, KeyEvent.KEYCODE_5);
        type(binding.rowFour.phoneEdit, KeyEvent.KEYCODE_6);
        // After the two inserts the digits are 1385600 13, which regroup three, then four, then
        // the rest as 138 5600 13. The cursor stays right after the typed 6, at index 6, because
        // the space before it counts.
        assertEquals("138 5600 13", binding.rowFour.phoneEdit.getText().toString());
        assertEquals(6, binding.rowFour.phoneEdit.getSelectionStart());
    }

    private static void type(android.view.View field, int keyCode) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void anEmptyPhoneOrAWrongCodeIsRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBinding2 binding = (FormBinding2) activity.getBinding();
        binding.rowThree.getCodeButton.performClick();
        // The toast posted by the tap only shows once the paused main looper has been idled. With
        // no phone the tap must send nothing, so no code is recorded.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode(PHONE));

        binding.rowFour.phoneEdit.setText(PHONE);
        // clickTimes is emptied again before the second tap on the same button, as setUp does
        // before each test.
        ClickUtils.clickTimes.clear();
        binding.rowThree.getCodeButton.performClick();
        waitFor(() -> server.lastSmsCode(PHONE) != null);
        // Picks a code that is sure to differ from the server's: 111111 if the server happened to
        // send 000000, otherwise 000000.
        binding.rowThree.phoneCodeInput.setText("000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        binding.checkBox.setChecked(true);
        binding.labelText.performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A refused code leaves the token as the empty string that setUp put there.
        assertEquals("", YouzhuanApplication.token);
    }

    @Test
    public void passwordLoginSignsInAndAWrongPasswordIsRefused() throws Exception {
        // The user is signed in through the backend first because setting a password needs the
        // bearer token. try-with-resources closes the response.
        int userId = Backend.logIn(server, PHONE);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "v2/account/update_password")
                .header("Authorization", "Bearer " + YouzhuanApplication.token)
                .post(new FormBody.Builder().add("new_password", "abc123").build()).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // The token is cleared so that the activity starts signed out.
        YouzhuanApplication.token = "";
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBinding2 binding = (FormBinding2) activity.getBinding();
        // textOne is tapped before inputText and rowTwo.passwordEdit are filled. The wrong
        // password differs from the one set only in its last character.
        binding.textOne.performClick();
        binding.inputText.setText(PHONE);
        binding.rowTwo.passwordEdit.setText("abc124");
        binding.checkBox.setChecked(true);
        binding.labelText.performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        binding.rowTwo.passwordEdit.setText("abc123");
        binding.labelText.performClick();
        waitFor(activity::isFinishing);
        assertEquals(userId, server.userIdOfToken(YouzhuanApplication.token));
        // A successful password login also keeps the typed phone in AppConfig as the input user
        // name.
        assertEquals(PHONE, AppConfig.getInputUserName());
    }

}
