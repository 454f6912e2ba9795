/*
 * Exercises the invite tab of the main screen against a stub server: counting an invited friend,
 * the face-to-face QR dialog, sharing after signing in from a signed-out start, switching
 * accounts, and the web page shown while an invite activity runs. setUp starts a fresh server for
 * each test and tearDown stops it. InviteTestSupport supplies the taps, sign-ins and QR decoding,
 * and every asynchronous result is awaited with waitFor. The fixed screen qualifiers set the size
 * and density at which the screenshots are saved.
 */
package app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.invite.ui.fragment.InviteRefreshListener;
import app.invite.ui.fragment.InviteV2Fragment;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.HomePageBinding;
import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog;
import com.android.youzhuan.v2.fragment.other.WebViewFragment;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InviteTabTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // the invite button's light sweeps for ever: frames wait for the test's clock
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theInviteTabCountsTheInvitedFriendAndShowsTheUsersCode() throws Exception {
        int inviter = Backend.logIn(server, "13800000001");
        InviteTestSupport.registerInvitedBy(server, inviter, "13800000002");
        Backend.logIn(server, "13800000001");

        MainActivity activity = InviteTestSupport.openInviteTab();
        HomePageBinding binding = InviteTestSupport.invitePage(activity);
        // The invited-friend count loads after the tab opens, so the test waits for it before
        // reading the other fields and saving the screenshot.
        waitFor(() -> "1人".equals(binding.nameText.getText().toString()));
        assertEquals("0.20", binding.titleText.getText().toString());
        waitFor(() -> binding.marqueeList.getChildCount() == 1);
        Screens.save(activity, "invite_tab");

        // 立即邀请, then 面对面: the user's QR code of the invite link, with the invite code
        InviteTestSupport.shareRows(activity).rowFour.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog") != null);
        MyQrcodeDialog qrcode = (MyQrcodeDialog) activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog");
        // The dialog's binding and its QR image are filled in after the fragment is found, so both
        // are awaited before the bitmap is decoded.
        waitFor(() -> qrcode.getBinding() != null && qrcode.getBinding().qrcode.getDrawable() instanceof BitmapDrawable);
        // The invite code shown is the user id that logIn returned.
        assertEquals("邀请码：" + inviter, qrcode.getBinding().code.getText().toString());
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + inviter,
                InviteTestSupport.qrText(((BitmapDrawable) qrcode.getBinding().qrcode.getDrawable()).getBitmap()));
    }

    @Test
    public void aUserWhoSignsInAfterASignedOutStartSharesTheirOwnInviteLink() throws Exception {
        // An empty token starts the app signed out, and clearing ClickUtils.clickTimes gives the
        // taps that follow an empty record.
        YouzhuanApplication.token = "";
        ClickUtils.clickTimes.clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // signed out, 邀请 offers the login; the SMS login comes back to the main screen
        InviteTestSupport.tapInviteTab(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        int inviter = InviteTestSupport.smsLogin(server, main, shadowOf(activity).getNextStartedActivity(), "13800000001");
        // After the sign-in the main screen reloads its invite info; the wait ends once its link
        // names the newly signed-in user's id.
        waitFor(() -> activity.getInviteInfo().getInvite_url().endsWith("inviter_id=" + inviter));
        InviteTestSupport.tapInviteTab(activity);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("invite") != null);

        // No WeChat or QQ app is installed under Robolectric, so these two rows only raise toasts.
        InviteTestSupport.shareRows(activity).rowOne.performClick();
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        InviteTestSupport.shareRows(activity).rowThree.performClick();
        waitFor(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));

        // 朋友圈: the picture drawn from the share config goes to the share chooser, its QR the user's invite link
        InviteTestSupport.shareRows(activity).rowTwo.performClick();
        // A one-slot array holds the chooser because the lambda can only capture effectively final
        // variables; each pass drains one started intent and skips any that is not a chooser.
        Intent[] chooser = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser[0] = next;
            }
            return chooser[0] != null;
        });
        String link = InviteTestSupport.qrText(InviteTestSupport.sharedPicture(activity, chooser[0]));
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + inviter, link);

        // a friend signs up through the link: the pull-down counts them
        InviteTestSupport.registerInvitedBy(server, Integer.parseInt(Uri.parse(link).getQueryParameter("inviter_id")), "13800000002");
        InviteV2Fragment page = (InviteV2Fragment) activity.getSupportFragmentManager().findFragmentByTag("invite");
        // The pull-down is triggered by calling the fragment's refresh listener directly instead
        // of a swipe gesture.
        new InviteRefreshListener(page).onRefresh();
        waitFor(() -> "1人".equals(InviteTestSupport.invitePage(activity).nameText.getText().toString()));
    }

    @Test
    public void afterAnotherAccountSignsInTheInviteTabShowsItsNumbers() throws Exception {
        int inviter = Backend.logIn(server, "13800000001");
        InviteTestSupport.registerInvitedBy(server, inviter, "13800000002");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        InviteTestSupport.tapInviteTab(main.get());
        waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("invite") != null);
        HomePageBinding binding = InviteTestSupport.invitePage(main.get());
        waitFor(() -> "1人".equals(binding.nameText.getText().toString()));

        // the invited friend signs in on this phone (settings' 退出登录 opens the login page)
        ClickUtils.clickTimes.clear();
        // The login intent is built by hand instead of coming from settings; smsLogin pauses the
        // main screen and hands the login's next intent back to it.
        InviteTestSupport.smsLogin(server, main, new Intent(main.get(), LoginActivity.class), "13800000002");
        // The binding captured before the sign-in is read again, so the same invite page is
        // expected to update in place to the new account's count of zero.
        waitFor(() -> "0人".equals(binding.nameText.getText().toString()));
    }

    @Test
    public void whileAnInviteActivityRunsTheTabLoadsItsWebPage() throws Exception {
        // With the server's invite activity started, the invite tab holds a WebViewFragment
        // instead of the usual invite page.
        server.startInviteActivity();
        Backend.logIn(server, "13800000001");
        MainActivity activity = InviteTestSupport.openInviteTab();

        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("invite");
        assertTrue(tab instanceof WebViewFragment);
        WebView page = tab.requireView().findViewById(R.id.web_view);
        // Only the prefix is compared, so any query the page adds to the URL does not matter.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "static/page/invite_activity.html"));
    }
}
