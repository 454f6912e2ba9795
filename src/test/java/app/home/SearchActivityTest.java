/*
 * Exercises game search as the home tab opens it. openFromHomeBar hosts HomeFragmentV3, taps its
 * search bar with raw touch events, and builds SearchActivity from the recorded intent. Along the
 * way it checks that the current hint word travels as KEY_KEYWORD and appears as the empty box's
 * hint. The tests then type or press the search button, poll the activity's hot, tip, result and
 * history adapters, and compare titles. A second start of SearchActivity with a null keyword
 * covers the case where no hint word is given.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model2.GameListItem;
import app.data.model2.SearchRecommendData;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.SearchBinding;
import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.zw.youpai.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

/** Game search, opened from the home tab's search bar, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchActivityTest {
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
    public void searchFromTheHomeBarShowsHotWordsTipsAndTheMatchingGames() throws Exception {
        SearchActivity activity = openFromHomeBar();
        // hot words: the six most popular catalogue games
        Backend.waitFor(() -> !activity.hotAdapter.getData().isEmpty());
        assertEquals(Arrays.asList("星河征途", "欢乐斗地主", "消消乐大师", "三国霸业", "答题赚赚", "仙侠奇缘"),
                titles(activity.hotAdapter.getData()));

        SearchBinding binding = activity.getMBinding();
        // Setting the text alone, with no button press, is enough to fetch suggestions.
        binding.etSearch.setText("乐");
        Backend.waitFor(() -> !activity.tipAdapter.getData().isEmpty());
        // Compared as sets, because only which games match the typed word is checked, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList("欢乐斗地主", "消消乐大师")), new HashSet<>(titles(activity.tipAdapter.getData())));
        // the typed word stands out from the rest of the suggestion
        RecyclerView tips = activity.findViewById(R.id.rv_search_tips);
        // Waits until both suggestion rows are laid out, so the first row's TextView exists.
        Backend.waitFor(() -> tips.getChildCount() == 2);
        TextView tip = tips.getChildAt(0).findViewById(R.id.tv_game_name);
        ForegroundColorSpan mark = ((Spanned) tip.getText()).getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        // The first foreground span on the row's text must use a colour other than the view's own
        // text colour.
        assertNotEquals(tip.getCurrentTextColor(), mark.getForegroundColor());

        binding.searchButton.performClick();
        Backend.waitFor(() -> !activity.resultAdapter.getData().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("欢乐斗地主", "消消乐大师")), new HashSet<>(gameTitles(activity)));
        // The result area becomes visible once a search has run; the bare start below shows it
        // stays GONE otherwise.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_search_result).getVisibility());
        // the word is kept in the history
        assertEquals("乐", ((SearchRecommendData) activity.historyAdapter.getData().get(0)).getGame_title());
    }

    @Test
    public void aBlankBoxSearchesTheHintWordAndWithoutOneAsksForAWord() throws Exception {
        SearchActivity activity = openFromHomeBar();
        // The box is left empty, so the search uses the hint word.
        activity.getMBinding().searchButton.performClick();
        Backend.waitFor(() -> !activity.resultAdapter.getData().isEmpty());
        // The hint word is itself a game title, so the search returns exactly that one game.
        assertEquals(List.of(activity.searchKeyword), gameTitles(activity));

        // opened without a hint word (as the my-games page opens it): nothing is searched
        SearchActivity bare = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.KEY_KEYWORD, (String) null)).setup().get();
        // With a null keyword there is no hint word, so pressing search only shows a toast.
        bare.getMBinding().searchButton.performClick();
        assertEquals("请先输入关键词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bare.findViewById(R.id.refresh_search_result).getVisibility());
    }

    /** Taps the home tab's search bar and starts the screen it asks for; the hint is the bar's current word. */
    private SearchActivity openFromHomeBar() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = new HomeFragmentV3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "home").commitNow();
        HomeFragmentBinding home = (HomeFragmentBinding) fragment.getBinding();
        // The switcher's current item is the hint word that the tap should pass on, so the helper
        // waits for one to show.
        Backend.waitFor(() -> home.noticeSwitcher.getCurrentData() != null);
        Object hint = home.noticeSwitcher.getCurrentData();

        // A real tap in the middle of the bar, on the rotating hint.
        View bar = home.statusBarView;
        Backend.waitFor(() -> home.noticeSwitcher.getWidth() > 0);
        // x and y are the switcher's centre in its parent's coordinates, and they are sent to
        // statusBarView as a down and an up 50 ms apart.
        float x = home.noticeSwitcher.getLeft() + home.noticeSwitcher.getWidth() / 2f;
        float y = home.noticeSwitcher.getTop() + home.noticeSwitcher.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles 100 ms so the click handler runs before the started intent is read.
        Backend.idle(100);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // The extra equals the toString of the item that was showing when the bar was tapped.
        assertEquals(hint.toString(), started.getStringExtra(SearchActivity.KEY_KEYWORD));
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // The word appears only as the box's hint, with the text left empty, which is what lets
        // the blank-box search fall back to it.
        assertEquals(hint.toString(), activity.getMBinding().etSearch.getHint().toString());
        assertTrue(activity.getMBinding().etSearch.getText().toString().isEmpty());
        return activity;
    }

    private static List<String> titles(List<?> list) {
        // Casts each item to SearchRecommendData, the type held by the hot, tip and history lists.
        List<String> titles = new ArrayList<>();
        for (Object d : list) {
            titles.add(((SearchRecommendData) d).getGame_title());
        }
        return titles;
    }

    private static List<String> gameTitles(SearchActivity activity) {
        // Result rows are GameListItem, unlike the suggestion lists.
        List<String> titles = new ArrayList<>();
        for (Object item : activity.resultAdapter.getData()) {
            titles.add(((GameListItem) item).getGame_title());
        }
        return titles;
    }
}
