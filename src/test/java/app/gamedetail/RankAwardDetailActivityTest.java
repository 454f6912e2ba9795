package app.gamedetail;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.gamedetail.RankAwardDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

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
public class RankAwardDetailActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGamesRankCardOpensItsRankAwards() throws Exception {
        GameDetailsV3Activity detail = GameDetailsV3ActivityTest.open("104").get();
        TabLayout rewardTabs = detail.getMBinding().tabLayout;
        waitFor(() -> rewardTabs.getTabCount() == 2);
        assertEquals("额外奖励", rewardTabs.getTabAt(1).getText().toString());
        rewardTabs.getTabAt(1).view.performClick();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> root.findViewById(R.id.btn_show_detail) != null && root.findViewById(R.id.btn_show_detail).isShown());
        root.findViewById(R.id.btn_show_detail).performClick();

        Intent started = shadowOf(detail).getNextStartedActivity();
        RankAwardDetailActivity activity = Robolectric.buildActivity(RankAwardDetailActivity.class, started).setup().get();
        assertEquals("霸业排行", ((TextView) activity.findViewById(R.id.tv_desc_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("第2-3名", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
    }
}
