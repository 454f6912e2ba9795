/*
 * Checks the invite rank screen opened from the invite tab after one friend signs up with the
 * inviter's id. This month's rank shows the inviter first with the totals below it, and switching
 * to last month empties them. The stub server lives for one test: setUp starts it and tearDown
 * stops it.
 */
package app.invite;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.youzhuan.activity.InviteRankActivity;

import android.content.Intent;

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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteRankActivityTest {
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
    public void theRankShowsTheInviterFirstAndLastMonthIsEmpty() throws Exception {
        int inviter = Backend.logIn(server, "13800000001");
        InviteTestSupport.registerInvitedBy(server, inviter, "13800000002");
        Backend.logIn(server, "13800000001");

        // 排行榜 on the invite tab
        MainActivity main = InviteTestSupport.openInviteTab();
        InviteTestSupport.invitePage(main).image3.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        InviteRankActivity activity = Robolectric.buildActivity(InviteRankActivity.class, started).setup().get();
        // The adapter is null until the rank loads, so the wait covers both the null check and the
        // count of two rows.
        waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 2);
        assertEquals("1", activity.userRankText.getText().toString());
        assertEquals("2000", activity.userMoneyText.getText().toString());
        assertEquals("2000", activity.rankList.get(0).getSumG());

        // the invite was this month: last month's rank has no invite rewards
        activity.lastMonthText.performClick();
        // Last month's data loads asynchronously, so the test waits for the user's own total to
        // read 0 before checking that the first row's total is 0 as well.
        waitFor(() -> "0".equals(activity.userMoneyText.getText().toString()));
        assertEquals("0", activity.rankList.get(0).getSumG());
    }
}
