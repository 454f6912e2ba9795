/*
 * Tests the game list tab: the type tabs, paging in pages of 20, lists for each type, the filter
 * popup, the top button that slides out, and the sort popup. The fragment is hosted either in a
 * bare AppCompatActivity under the tag "moregame" or reached through MainActivity's bottom bar.
 * Each type's list is a GameListTabFragment that is a child of a top-level fragment. tab() finds
 * it by its position field by walking every top-level fragment's child manager, so it works in
 * both hosts. server.requests counts calls to check that no extra fetch is made.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.GameListItem;
import app.home.callbacks.GameListFragment;
import app.ui.binding.ConstraintRecyclerBinding;
import app.ui.binding.RefreshTabBinding;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.android.youzhuan.v2.fragment.home.GameListTabFragment;
import com.google.android.flexbox.FlexboxLayout;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import org.robolectric.shadows.ShadowApplication;

import server.StubServer;
import support.Backend;
import support.Screens;

/** The "moregame" tab: game types from /v2/cpl/filter, one paged list of /v2/cpl/list per type. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameListFragmentTest {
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
    public void aTypeTabListsItsGamesAndALoadMoreBringsTheNextPage() throws Exception {
        // 12 more games (copies of the 9 online ones) make the whole list longer than one page of 20
        server.addGameCopies(12);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameListFragment fragment = new GameListFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "moregame").commitNow();
        RefreshTabBinding binding = (RefreshTabBinding) fragment.getBinding();
        // Six tabs: "全部" followed by the five game types from the filter endpoint.
        Backend.waitFor(() -> binding.tabLayout.getTabCount() == 6);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            tabs.add(String.valueOf(binding.tabLayout.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("全部", "角色", "棋牌", "休闲", "策略", "应用"), tabs);

        // "全部" shows the first page; pulling up at its end appends the 21st
        GameListTabFragment all = tab(activity, 0);
        Backend.waitFor(() -> all.adapter.getData().size() == 20);
        RecyclerView list = all.getBinding().recyclerView;
        list.scrollToPosition(19);
        // Waits until the list cannot scroll further down, so the pull-up lands at the end of the
        // list, where load-more triggers.
        Backend.waitFor(() -> !list.canScrollVertically(1));
        Screens.pullUp(all.getRefreshLayout());
        Backend.waitFor(() -> all.adapter.getData().size() == 21);
        // The 21st row is a copy, shown by the " 3" suffix on its title.
        assertEquals("消消乐大师 3", ((GameListItem) all.adapter.getData().get(20)).getGame_title());
        // that was the last page: pulling up again keeps the 21 rows and asks for nothing
        int requests = server.requests("v2/cpl/list");
        list.scrollToPosition(20);
        Backend.waitFor(() -> !list.canScrollVertically(1));
        Screens.pullUp(all.getRefreshLayout());
        // The fixed idle gives a stray page request time to arrive before the count is compared.
        Backend.idle(1000);
        assertEquals(21, all.adapter.getData().size());
        assertEquals(requests, server.requests("v2/cpl/list"));

        // switching to "棋牌" lists the card games only
        binding.tabLayout.getTabAt(2).select();
        // The page for position 2 may not exist until the tab is selected, so tab() is checked for
        // null before its adapter is read. Five rows means the two original card games plus their
        // copies.
        Backend.waitFor(() -> tab(activity, 2) != null && tab(activity, 2).adapter.getData().size() == 5);
        List<String> titles = new ArrayList<>();
        for (Object item : tab(activity, 2).adapter.getData()) {
            titles.add(((GameListItem) item).getGame_title());
        }
        assertEquals(Arrays.asList("欢乐斗地主", "开心麻将", "欢乐斗地主 2", "开心麻将 2", "欢乐斗地主 3"), titles);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theFilterShowsOnlyTheGamesOfTheChosenLabelAndResetShowsAllAgain() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Without added copies, the full list is the nine online games.
        GameListTabFragment all = open(activity);
        Backend.waitFor(() -> all.adapter.getData().size() == 9);
        // the first tap slides the buttons out, the second opens the filter
        TextView filter = all.getBinding().btnFilter;
        filter.performClick();
        // The first tap only slides the button left. The second tap is made once translationX is
        // below -3 px, which is how the test tells the slide has happened.
        Backend.waitFor(() -> filter.getTranslationX() < -3);
        filter.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The filter is a PopupWindow, not part of the activity's view tree, so it is reached
        // through ShadowApplication's latest popup.
        Backend.waitFor(() -> app.getLatestPopupWindow() != null);
        View popup = app.getLatestPopupWindow().getContentView();
        RecyclerView groups = popup.findViewById(R.id.rv_filter);
        Backend.waitFor(() -> groups.getChildCount() == 2);
        Screens.save(activity, "game_list_filter_page");
        Screens.save(popup.getRootView(), "game_list_filter");

        // In the first filter group, the label under test is child 1 of the flexbox.
        FlexboxLayout play = groups.getChildAt(0).findViewById(R.id.flexbox_choice);
        TextView label = play.getChildAt(1).findViewById(R.id.tv_filter_title);
        assertEquals("高额奖励", label.getText().toString());
        play.getChildAt(1).performClick();
        popup.findViewById(R.id.tv_filter_confirm).performClick();
        // Confirming with that one label selected narrows the list to three games. A set is
        // compared because their order is not checked.
        Backend.waitFor(() -> all.adapter.getData().size() == 3);
        assertEquals(new HashSet<>(Arrays.asList("星河征途", "三国霸业", "仙侠奇缘")), titles(all));

        // Tapping reset alone reloads all nine games. No confirm tap is made.
        popup.findViewById(R.id.tv_filter_clear).performClick();
        Backend.waitFor(() -> all.adapter.getData().size() == 9);
    }

    @Test
    public void theTopButtonSlidesOutThenScrollsToTheTop() throws Exception {
        // 21 games make the list long enough to leave the top after scrolling to row 19.
        server.addGameCopies(12);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GameListTabFragment all = open(activity);
        Backend.waitFor(() -> all.adapter.getData().size() == 20);
        RecyclerView list = all.getBinding().recyclerView;
        list.scrollToPosition(19);
        // canScrollVertically(-1) is true only while the list is away from the top. It becomes
        // false again once the second tap has scrolled back.
        Backend.waitFor(() -> list.canScrollVertically(-1));
        TextView top = all.getBinding().btnTop;
        top.performClick();
        Backend.waitFor(() -> top.getTranslationX() < -3);
        top.performClick();
        Backend.waitFor(() -> !list.canScrollVertically(-1));
    }

    @Test
    public void theSortRowReloadsTheListInTheChosenOrder() throws Exception {
        // from the main screen, the bottom bar's third entry opens the game list
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView bar = activity.findViewById(R.id.rv_main_navi);
        // Adapter position 2 of the bottom bar is its third entry, which shows the game list tab
        // inside MainActivity.
        Backend.waitFor(() -> bar.findViewHolderForAdapterPosition(2) != null);
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        Backend.waitFor(() -> tab(activity, 0) != null && tab(activity, 0).adapter.getData().size() == 9);
        GameListTabFragment all = tab(activity, 0);
        ConstraintRecyclerBinding sortRow = all.getBinding().layoutSortList;
        assertEquals("综合排序", sortRow.titleView.getText().toString());

        // Tapping the fee area opens a popup with the two other orders. Its rows are laid out
        // asynchronously, hence the wait for two children.
        sortRow.feeLayout.performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Backend.waitFor(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing());
        RecyclerView others = app.getLatestPopupWindow().getContentView().findViewById(R.id.rv_left_tab);
        Backend.waitFor(() -> others.getChildCount() == 2);
        TextView highest = others.getChildAt(0).findViewById(R.id.tv_order);
        assertEquals("奖励最高", highest.getText().toString());
        others.getChildAt(0).performClick();
        // the stand-in sorts by sort_id 2: the highest total reward first
        Backend.waitFor(() -> "三国霸业".equals(((GameListItem) all.adapter.getData().get(0)).getGame_title()));
        List<String> titles = new ArrayList<>();
        for (Object item : all.adapter.getData()) {
            titles.add(((GameListItem) item).getGame_title());
        }
        assertEquals(Arrays.asList("三国霸业", "星河征途", "仙侠奇缘", "消消乐大师", "欢乐斗地主", "开心麻将", "答题赚赚",
                "跳跳球", "记账助手"), titles);
        // The sort row's title follows the chosen order.
        assertEquals("奖励最高", sortRow.titleView.getText().toString());
    }

    /** Opens the game list tab and answers its "全部" list. */
    private static GameListTabFragment open(AppCompatActivity activity) throws Exception {
        // Adds a fresh GameListFragment each call. Callers pass a new activity, so the "moregame"
        // tag is not reused within one host.
        GameListFragment fragment = new GameListFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "moregame").commitNow();
        Backend.waitFor(() -> tab(activity, 0) != null);
        return tab(activity, 0);
    }

    private static Set<String> titles(GameListTabFragment tab) {
        Set<String> titles = new HashSet<>();
        for (Object item : tab.adapter.getData()) {
            titles.add(((GameListItem) item).getGame_title());
        }
        return titles;
    }

    /**
     * Returns null until the page for that position has been created. Callers wait for a non-null
     * result before using it.
     */
    private static GameListTabFragment tab(AppCompatActivity activity, int position) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                // Pages are matched by their position field rather than their order in the
                // fragment manager, which can differ from the tab order.
                if (f instanceof GameListTabFragment && ((GameListTabFragment) f).position == position) {
                    return (GameListTabFragment) f;
                }
            }
        }
        return null;
    }

}
