package app.invite;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import com.android.youzhuan.activity.InviteRankActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteRankActivityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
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

        InviteRankActivity activity = Robolectric.buildActivity(InviteRankActivity.class).setup().get();
        waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 2);
        assertEquals("1", activity.userRankText.getText().toString());
        assertEquals("2000", activity.userMoneyText.getText().toString());
        assertEquals("2000", activity.rankList.get(0).getSumG());

        // the invite was this month: last month's rank has no invite rewards
        activity.lastMonthText.performClick();
        waitFor(() -> "0".equals(activity.userMoneyText.getText().toString()));
        assertEquals("0", activity.rankList.get(0).getSumG());
    }
}
