/*
 * Tests the one-key login path, in which LoginActivity hands off to ShanYanOneKeyActivity for the
 * number on the SIM and that page signs the user in. setUp grants the phone-state permissions and
 * gives the shadow TelephonyManager an operator code and a line number, which the flow reads.
 * Robolectric records started activities but does not launch them, so openOneKeyPage captures the
 * intent LoginActivity starts and builds the carrier page from it. Both tests then tap within that
 * page and check the toasts, which activities finish and the server's tokens.
 */
package app.login;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.storage.UserSession;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.FormBinding2;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OneKeyLoginTest {
    private static final String PHONE = "13800000007";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        server = Backend.start();
        YouzhuanApplication.token = "";
        ClickUtils.clickTimes.clear();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimOperator("46000");
        // The line number carries the +86 prefix, yet the page is expected to receive the national
        // number, masked.
        shadowOf(phone).setLine1Number("+86" + PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** LoginActivity's one-key button with the agreement ticked opens the carrier page for the SIM's number. */
    private ShanYanOneKeyActivity openOneKeyPage() throws InterruptedException {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FormBinding2 form = (FormBinding2) login.getBinding();
        form.checkBox.setChecked(true);
        form.rowOne.smsLoginLayout.performClick();
        // The next started activity is only peeked here, so getNextStartedActivity can still take
        // it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(ShanYanOneKeyActivity.class.getName(), page.getComponent().getClassName());
        // The first three and last four digits of 13800000007 are kept and the four between are
        // masked, giving 138****0007.
        assertEquals("138****0007", page.getStringExtra("number"));
        return Robolectric.buildActivity(ShanYanOneKeyActivity.class, page).setup().get();
    }

    @Test
    public void oneKeyLoginSignsInWithTheSimsNumberOnceThePrivacyBoxIsTicked() throws Exception {
        ShanYanOneKeyActivity page = openOneKeyPage();
        page.loginButton.performClick();
        // With the looper paused, the toast from the first tap only shows after idling. No login
        // happens while the box is unticked.
        ShadowLooper.idleMainLooper();
        assertEquals("请先阅读并勾选同意服务条款和隐私策略", ShadowToast.getTextOfLatestToast());

        // Ticking OooOo0o is what lets the second tap go through.
        page.OooOo0o.setChecked(true);
        page.loginButton.performClick();
        waitFor(page::isFinishing);
        assertEquals(YouzhuanApplication.token, UserSession.getToken());
        // Success finishes both the carrier page and the LoginActivity that opened it.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        int userId = server.userIdOfToken(YouzhuanApplication.token);
        // Logging in again through the backend with the same phone returns the same user id, so
        // the one-key login signed in as the account of the SIM's number.
        assertEquals(userId, Backend.logIn(server, PHONE));
    }

    @Test
    public void theWechatButtonOnTheOneKeyPageSaysWechatIsMissing() throws Exception {
        ShanYanOneKeyActivity page = openOneKeyPage();
        page.OooOo0o.setChecked(true);
        page.findViewById(R.id.ll_login_wx).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The page closes even though the WeChat login could not go on.
        assertTrue(page.isFinishing());
    }
}
