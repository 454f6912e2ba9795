/*
 * Checks the invite reward records screen. An inviter logs in and friends are registered with that
 * inviter's code through InviteTestSupport. The inviter then logs in again before
 * InviteAwardActivity is opened, either from the invite tab or directly. The tests compare the
 * invited count, the reward total and the record rows, and they page the list with a pull-up.
 */
package app.invite;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.ui.binding.ProfileBinding2;
import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.common.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteAwardActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Backend.start runs before anyone is logged in; each test logs its own users in.
        server = Backend.start();
        // the invite button's light sweeps for ever: frames wait for the test's clock
        ShadowChoreographer.setPostFrameCallbackDelay(16);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anInvitedFriendShowsInTheRecordsWithTheReward() throws Exception {
        // logIn returns the user's id, which is the inviter passed to the registrations.
        int inviter = Backend.logIn(server, "13800000001");
        InviteTestSupport.registerInvitedBy(server, inviter, "13800000002");
        // Logs the inviter back in after the friend's registration, so the records screen opens
        // for the inviter.
        Backend.logIn(server, "13800000001");

        // 收益明细 on the invite tab
        MainActivity main = InviteTestSupport.openInviteTab();
        InviteTestSupport.invitePage(main).detailText.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        InviteAwardActivity activity = Robolectric.buildActivity(InviteAwardActivity.class, started).setup().get();
        ProfileBinding2 binding = (ProfileBinding2) activity.getBinding();
        // Waits for both the count text "1人" and a single record, since they fill separately.
        waitFor(() -> "1人".equals(binding.text5.getText().toString()) && activity.getAdapter().getData().size() == 1);
        assertEquals("+0.20元", binding.text3.getText().toString());
        assertEquals("0.20", activity.getAdapter().getData().get(0).getGet_reward());

        // a second login of the friend with the code pays nothing more
        InviteTestSupport.registerInvitedBy(server, inviter, "13800000002");
        // After the repeated registration, autoRefresh reloads the page; still one record and the
        // same +0.20 total.
        binding.refreshLayout.autoRefresh();
        waitFor(() -> activity.getAdapter().getData().size() == 1);
        assertEquals("+0.20元", binding.text3.getText().toString());
    }

    @Test
    public void pullingUpAtTheEndOfTheRecordsLoadsTheNextPage() throws Exception {
        int inviter = Backend.logIn(server, "13800000001");
        // 21 friends counting up from one base number, one more than a page of 20.
        for (int i = 0; i < 21; i++) {
            InviteTestSupport.registerInvitedBy(server, inviter, String.valueOf(13800000100L + i));
        }
        Backend.logIn(server, "13800000001");

        InviteAwardActivity activity = Robolectric.buildActivity(InviteAwardActivity.class).setup().get();
        ProfileBinding2 binding = (ProfileBinding2) activity.getBinding();
        waitFor(() -> activity.getAdapter().getData().size() == 20);
        RecyclerView list = binding.recyclerView;
        // Position 19 is the last row of the first page, so after it the list cannot scroll
        // further down and the pull-up loads page two.
        list.scrollToPosition(19);
        waitFor(() -> !list.canScrollVertically(1));
        Screens.pullUp(binding.refreshLayout);
        waitFor(() -> activity.getAdapter().getData().size() == 21);
    }

}
