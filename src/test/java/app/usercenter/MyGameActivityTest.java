/*
 * Exercises MyGameActivity's tabs against a stub backend. Games are bound, stepped and paid
 * through the server before the activity starts. Each tab's MyGameFragment is found by the STATUS
 * argument it was created with. Native graphics and a fixed 360x640dp screen let Screens judge
 * what is really on screen and save captures. The order-popup test counts server requests to show
 * that picking the current order loads nothing again.
 */
package app.usercenter;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.mygame.ui.MyGameFragment;
import com.android.youzhuan.v2.activity.mygame.MyGameActivity;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyGameActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aBoundGameShowsInMyGames() throws Exception {
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        // the first tab lists all the user's games
        MyGameFragment all = (MyGameFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> !all.getGameAdapter().getData().isEmpty());
        // A single bind gives exactly one row, so the logged-in user starts with no other games.
        assertEquals(1, all.getGameAdapter().getData().size());
        RecyclerView list = all.requireView().findViewById(R.id.rv_mygame);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_game_name);
        assertEquals("星河征途", name.getText().toString());
    }

    @Test
    public void eachTabShowsItsGamesBelowTheTabs() throws Exception {
        // 星河征途 in progress; 答题赚赚's two steps done and paid, so finished
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "105").build());
        server.completeGameStep(userId, 105);
        server.completeGameStep(userId, 105);
        Backend.postAsUser(server, "v2/cpl/award", new FormBody.Builder().add("ad_id", "105").build());
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_my_game);
        ViewPager pager = activity.findViewById(R.id.vp_my_game);
        // The lists are indexed by STATUS: 0 has both games, 1 only 星河征途, 2 only 答题赚赚. Each inner
        // array is the expected row order from the top.
        String[][] games = {{"答题赚赚", "星河征途"}, {"星河征途"}, {"答题赚赚"}};
        for (int status = 0; status < games.length; status++) {
            // Selecting the tab starts the pager's slide. The fragment is then looked up by STATUS
            // rather than by its pager position.
            tabs.getTabAt(status).select();
            MyGameFragment tab = tab(activity, status);
            RecyclerView list = tab.requireView().findViewById(R.id.rv_mygame);
            int count = games[status].length;
            // the pager slides to the tab (a frame's draw steps the slide): its rows come on screen under the tabs
            waitFor(() -> {
                pager.computeScroll();
                // The wait ends only when the list holds exactly count children and Screens
                // reports its first and last rows shown, so a half-slid page does not pass.
                return list.getChildCount() == count && Screens.shown(list.getChildAt(0), list.getChildAt(count - 1));
            });
            // Saves one capture per tab, under my_game_0, my_game_1 and my_game_2.
            Screens.save(activity, "my_game_" + status);
            for (int i = 0; i < count; i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_game_name);
                assertEquals(games[status][i], name.getText().toString());
            }
        }
    }

    @Test
    public void aTapOnTheCurrentOrderClosesItsPopupAndKeepsTheOrder() throws Exception {
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        MyGameFragment all = tab(activity, 0);
        // Waiting on orderList as well as the data makes sure the order options are present before
        // the ll_right tap opens the popup.
        waitFor(() -> all.orderList != null && !all.getGameAdapter().getData().isEmpty());
        TextView order = all.requireView().findViewById(R.id.tv_right_tab);
        assertEquals("最近参与", order.getText().toString());
        // The number of mygame requests so far is the baseline: choosing the order already in
        // force must not add one.
        int requests = server.requests("v2/cpl/mygame");

        // the popup opens over the order panel with 最近参与 on top; a finger on it closes the popup
        all.requireView().findViewById(R.id.ll_right).performClick();
        // The popup is taken as the latest one the application shadow recorded after the ll_right
        // click.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView current = popup.getContentView().findViewById(R.id.tv_selected_order);
        // The popup's views get a size only after layout, and Screens.tap needs a measured target.
        waitFor(() -> current.isShown() && current.getWidth() > 0);
        assertEquals("最近参与", current.getText().toString());
        // Sends a touch at the view's place in the popup's root instead of calling performClick,
        // so the popup's own touch handling runs.
        Screens.tap(popup.getContentView().getRootView(), current);
        waitFor(() -> !popup.isShowing());
        // Half a second more gives any late reload or order change time to show before the checks.
        Backend.idle(500);
        assertEquals("最近参与", order.getText().toString());
        assertEquals(0, all.tabPosition);
        assertEquals(requests, server.requests("v2/cpl/mygame"));
    }

    /**
     * Matches on the STATUS argument. A fragment without arguments makes requireArguments throw,
     * which fails the test.
     */
    private static MyGameFragment tab(MyGameActivity activity, int status) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.requireArguments().getInt("STATUS") == status) {
                return (MyGameFragment) fragment;
            }
        }
        throw new AssertionError("no tab " + status);
    }
}
