package app.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HomePageBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog;
import com.android.youzhuan.v2.fragment.other.WebViewFragment;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        waitFor(() -> "1人".equals(binding.nameText.getText().toString()));
        assertEquals("0.20", binding.titleText.getText().toString());
        waitFor(() -> binding.marqueeList.getChildCount() == 1);
        Screens.save(activity, "invite_tab");

        // 立即邀请, then 面对面: the user's QR code of the invite link, with the invite code
        InviteTestSupport.shareRows(activity).rowFour.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog") != null);
        MyQrcodeDialog qrcode = (MyQrcodeDialog) activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog");
        waitFor(() -> qrcode.getBinding() != null && qrcode.getBinding().qrcode.getDrawable() instanceof BitmapDrawable);
        assertEquals("邀请码：" + inviter, qrcode.getBinding().code.getText().toString());
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + inviter,
                InviteTestSupport.qrText(((BitmapDrawable) qrcode.getBinding().qrcode.getDrawable()).getBitmap()));
    }

    @Test
    public void theShareRowsSayWhatIsMissingAndMomentsSharesItsPicture() throws Exception {
        Backend.logIn(server, "13800000001");
        MainActivity activity = InviteTestSupport.openInviteTab();

        InviteTestSupport.shareRows(activity).rowOne.performClick();
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        InviteTestSupport.shareRows(activity).rowThree.performClick();
        waitFor(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));

        // 朋友圈: the picture drawn from the share config goes to the share chooser
        InviteTestSupport.shareRows(activity).rowTwo.performClick();
        List<String> started = new ArrayList<>();
        waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                started.add(next.getAction());
            }
            return started.contains(Intent.ACTION_CHOOSER);
        });
    }

    @Test
    public void whileAnInviteActivityRunsTheTabLoadsItsWebPage() throws Exception {
        server.startInviteActivity();
        Backend.logIn(server, "13800000001");
        MainActivity activity = InviteTestSupport.openInviteTab();

        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("invite");
        assertTrue(tab instanceof WebViewFragment);
        WebView page = tab.requireView().findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.baseUrl() + "static/page/invite_activity.html"));
    }
}
