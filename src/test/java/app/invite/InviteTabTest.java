package app.invite;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.invite.ui.fragment.InviteV2Fragment;
import app.ui.binding.HomePageBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog;
import com.android.youzhuan.v2.dialog.invite.MyQrcodeDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXTRA_TAB, "invite");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment tab = activity.getSupportFragmentManager().findFragmentByTag("invite");
        assertTrue(tab instanceof InviteV2Fragment);
        HomePageBinding binding = (HomePageBinding) ((InviteV2Fragment) tab).getBinding();
        waitFor(() -> "1人".equals(binding.nameText.getText().toString()));

        // 立即邀请, then 面对面: the user's QR code with the invite code
        binding.secondFrame.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InviteChooseDialog") != null);
        ((InviteChooseDialog) activity.getSupportFragmentManager().findFragmentByTag("InviteChooseDialog")).getBinding().rowFour.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog") != null);
        MyQrcodeDialog qrcode = (MyQrcodeDialog) activity.getSupportFragmentManager().findFragmentByTag("MyQrcodeDialog");
        waitFor(() -> qrcode.getBinding() != null);
        assertEquals("邀请码：YZ" + inviter, qrcode.getBinding().code.getText().toString());
    }
}
