/*
 * Drives the invite tab to the poster screen and checks that the first poster carries a QR code
 * whose text is the signed-in user's invite link on the stub server. The poster is written to a
 * file in the background. Each test starts its own stub server in setUp and stops it in tearDown.
 * With a paused looper and native graphics, every asynchronous step is awaited with waitFor before
 * it is read.
 */
package app.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.activity.invite.InvitePosterV2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InvitePosterV2ActivityTest {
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
    public void thePostersCarryAQrCodeOfTheUsersShareLink() throws Exception {
        int userId = Backend.logIn(server, "13800000001");
        // 立即邀请, then 邀请海报 on the invite tab
        MainActivity main = InviteTestSupport.openInviteTab();
        InviteTestSupport.shareRows(main).rowFive.performClick();
        // Robolectric records the intent the tap starts rather than launching it, so the test
        // waits for it and builds the poster activity from that same intent, keeping its extras.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        InvitePosterV2Activity activity = Robolectric.buildActivity(InvitePosterV2Activity.class, started).setup().get();
        waitFor(() -> activity.posterAdapter.getCount() == 3);

        // the poster is written in the background: wait until its QR code reads
        waitFor(() -> InviteTestSupport.qrText(BitmapFactory.decodeFile(activity.posterPaths.get(0))) != null);
        // The expected link is the server's base URL plus the invite page path and the inviter id;
        // for a user id of 7 it ends in invite.html?inviter_id=7.
        assertEquals(server.baseUrl() + "static/page/invite.html?inviter_id=" + userId,
                InviteTestSupport.qrText(BitmapFactory.decodeFile(activity.posterPaths.get(0))));
    }
}
