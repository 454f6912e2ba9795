/*
 * Tests the settings screen and the about-us screen behind it, reaching each as a user would. The
 * route runs from the main activity's mine tab to its settings icon, and from there to the
 * about-us row. Every hop is checked on the captured intent before the next activity is built from
 * that intent. The stub server, started and signed into before each test, answers the contact
 * details, the version check, the page links and the logout. Two system properties set by the
 * update test choose the version the server reports as latest.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cyratra.utils.UpdateDialogHelper;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.activity.other.AboutUsActivity;
import com.android.youzhuan.v2.activity.other.SettingActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {
    /**
     * Fresh per test; tearDown stops it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so both are cleared here; otherwise the newer version
        // set by the update test would still be in force for whichever test runs next.
        System.clearProperty("stub.latestVersion");
        System.clearProperty("stub.latestVersionName");
        server.stop();
    }

    @Test
    public void aboutUsShowsTheContactsChecksForUpdatesAndOpensTheTerms() throws Exception {
        AboutUsActivity about = openAboutUs();
        TextView qq = about.findViewById(R.id.tv_business_qq);
        // The contacts arrive from the server after the screen is built, so the QQ field is
        // awaited; the WeChat and test group fields are then read without waiting.
        waitFor(() -> "10003".contentEquals(qq.getText()));
        assertEquals("service_wx", ((TextView) about.findViewById(R.id.tv_wechat)).getText().toString());
        assertEquals("200001", ((TextView) about.findViewById(R.id.tv_test_group)).getText().toString());
        // the app is at the latest version the server knows
        about.findViewById(R.id.layout_check_update).performClick();
        // "暂无更新" is the toast for an up-to-date app; the wait ends only when it is the latest
        // toast.
        waitFor(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));

        about.findViewById(R.id.tv_terms_of_service).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.wv_web);
        // startsWith allows for anything appended after the page path in the loaded URL.
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("https://docs.example/terms-of-service.html"));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        // Raises the stub's latest version so the check finds an update; the name "1.0.4" is shown
        // as "V1.0.4" in the dialog.
        System.setProperty("stub.latestVersion", "10040");
        System.setProperty("stub.latestVersionName", "1.0.4");
        AboutUsActivity about = openAboutUs();
        about.findViewById(R.id.layout_check_update).performClick();
        // The dialog is read from the static UpdateDialogHelper.updateDialog rather than from
        // ShadowDialog; it must both exist and be showing.
        waitFor(() -> UpdateDialogHelper.updateDialog != null && UpdateDialogHelper.updateDialog.isShowing());
        Window window = UpdateDialogHelper.updateDialog.getWindow();
        assertEquals("V1.0.4", ((TextView) window.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题，提升稳定性。", ((TextView) window.findViewById(R.id.txt_1)).getText().toString());
    }

    @Test
    public void theWechatRowOpensThePageFromTheServerSettings() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_wechat_concern).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity below still receives it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // the settings are kept for the life of the process, so an earlier test's server may have answered them
        assertTrue(page.getStringExtra("url").endsWith("/static/page/wechat.html"));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() throws Exception {
        // The token is saved before logging out so the server can be asked afterwards about that
        // same session.
        String token = YouzhuanApplication.token;
        SettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());
        settings.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The login screen is started only after the logout round trip, so it is awaited rather
        // than read straight away.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(YouzhuanApplication.isLoggedIn());
        // A user id of 0 for the old token shows the server no longer ties that session to any
        // user.
        assertEquals(0, server.userIdOfToken(token));
    }

    @Test
    public void loggingOutClosesTheSettings() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        // The settings activity finishes itself once it has started the login screen.
        assertTrue(settings.isFinishing());
    }

    /**
     * Opens the main activity on the mine tab through EXTRA_TAB, finds the tab's fragment by the
     * tag "mine", and taps its settings icon. It then asserts that the captured intent targets
     * SettingActivity and builds that activity from it; no waiting is needed, because the tap
     * starts the activity directly.
     */
    private static SettingActivity openSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment page = main.getSupportFragmentManager().findFragmentByTag("mine");
        page.requireView().findViewById(R.id.ic_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    }

    /**
     * Builds on openSettings, then follows the about-us row the same way, asserting the target
     * before building it.
     */
    private static AboutUsActivity openAboutUs() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_about_us).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AboutUsActivity.class, started).setup().get();
    }
}
