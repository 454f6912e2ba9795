/*
 * Reaches the rank award pages through the detail page of game 104, opened with
 * GameDetailsV3ActivityTest.open. Selecting the second reward tab ("额外奖励") shows a ranking card.
 * One test binds the game first and expects a ranking table with one player and no date row. The
 * other follows the card's detail button and builds the activity from the intent it started, then
 * checks the title and the three place tabs.
 */
package app.gamedetail;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.activity.gamedetail.RankAwardDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.zw.youpai.R;

import okhttp3.FormBody;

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
    public void aOneTabRankingShowsItsPlayersWithoutATabRow() throws Exception {
        // Binding game 104 for this user before opening the page is what the one-player ranking
        // row below depends on. The other test does not bind and never reads the table.
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "104").build());
        GameDetailsV3Activity detail = GameDetailsV3ActivityTest.open("104").get();
        TabLayout rewardTabs = detail.getMBinding().tabLayout;
        // The reward tabs come from the loaded game data. Index 1 exists only once there are two
        // tabs.
        waitFor(() -> rewardTabs.getTabCount() == 2);
        rewardTabs.getTabAt(1).view.performClick();
        View root = detail.getWindow().getDecorView();
        // the title row and the one player's row
        waitFor(() -> root.findViewById(R.id.rv_table) instanceof RecyclerView && root.findViewById(R.id.rv_table).isShown()
                && ((RecyclerView) root.findViewById(R.id.rv_table)).getChildCount() == 2);
        TextView nick = ((RecyclerView) root.findViewById(R.id.rv_table)).getChildAt(1).findViewById(R.id.tv_nick);
        assertEquals("用户0001", nick.getText().toString());
        // With one ranking tab, the date selector row is hidden entirely (GONE).
        assertEquals(View.GONE, root.findViewById(R.id.rv_date_select).getVisibility());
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

        // The click only records the intent. Building RankAwardDetailActivity from that intent
        // gives it exactly the extras the card sent.
        Intent started = shadowOf(detail).getNextStartedActivity();
        RankAwardDetailActivity activity = Robolectric.buildActivity(RankAwardDetailActivity.class, started).setup().get();
        assertEquals("霸业排行", ((TextView) activity.findViewById(R.id.tv_desc_title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        // The tabs use custom views. Their text is read from tv_tab_text inside the custom view,
        // not from Tab.getText.
        assertEquals("第2-3名", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString());
    }
}
