/*
 * Drives the home tab inside a bare AppCompatActivity under Robolectric's paused looper, against a
 * StubServer that Backend starts with a user already logged in before each test. Each test adds
 * HomeFragmentV3 through openHome and polls until the fragment's adapters or views have filled
 * from the server. It then acts on those views with clicks, scrolls, pull-ups or raw touch events.
 * Last, it checks the intent of the next started activity, the adapter data, or the server's
 * counters for visits and requests. Because the looper is paused, the test reads state only after
 * polling for it.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapter.ViewBindingHolder;
import app.ui.binding.ContentLayoutBinding;
import app.ui.binding.HomeFragmentBinding;
import app.data.model.NoticeData;
import com.android.youzhuan.widgets.CommonTextSwitcherView;
import com.zw.youpai.R;
import adapter.home.game.HomeGameType1Adapter;
import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import app.data.model2.GameListItem;
import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;
import support.Screens;

/** The home tab, hosted the way the main screen hosts its first tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFragmentTest {
    /**
     * Assigned in setUp and stopped in tearDown; the tests read its base URL and its visit and
     * request counters.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Logging in before any screen is built means every fragment in this class starts with
        // that session already in place.
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeTabListsTheCataloguesFirstPageAndOpensAGameReportingTheVisit() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // openHome commits the fragment synchronously, so its binding and adapter exist on return
        // even though no data has arrived yet.
        HomeFragmentV3 fragment = openHome(activity);

        // Polls at most 100 times, 100 ms apart (about 10 s), and idles the paused main looper
        // each round so the fragment's response callbacks get delivered. The loop stops early once
        // the adapter holds any data.
        for (int i = 0; i < 100 && fragment.getAdapter().getData().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        List<String> shown = new ArrayList<>();
        for (Object item : fragment.getAdapter().getData()) {
            shown.add(((GameListItem) item).getGame_title());
        }
        assertFalse(shown.isEmpty());
        // The expected list comes from asking the same server for page 0 directly, so titles and
        // their order must match exactly without hard-coding the catalogue.
        assertEquals(firstPageTitles(), shown);

        // a tap on the first game opens its detail page
        RecyclerView list = ((HomeFragmentBinding) fragment.getBinding()).recyclerView;
        // The click below on adapter position 1 is checked against data index 0, so one row
        // precedes the games. Scrolling there first lets the list lay out that row's holder.
        list.scrollToPosition(1);
        Backend.waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        ViewBindingHolder row = (ViewBindingHolder) list.findViewHolderForAdapterPosition(1);
        ((ContentLayoutBinding) row.binding).header.performClick();
        // Pops the intent Robolectric recorded for the click; the click has to start the activity
        // synchronously, or started is null here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsV3Activity.class.getName(), started.getComponent().getClassName());
        GameListItem first = (GameListItem) fragment.getAdapter().getData().get(0);
        // The game id travels as a string extra under KEY_AD_ID, hence String.valueOf on the
        // model's id.
        assertEquals(String.valueOf(first.getGame_id()), started.getStringExtra(GameDetailsV3Activity.KEY_AD_ID));
        // and the tap is reported as a visit from the home tab
        Backend.waitFor(() -> server.visits("home", String.valueOf(first.getGame_id())) == 1);
    }

    @Test
    public void pullingUpAtTheEndOfTheHomeListAppendsTheNextPage() throws Exception {
        // 12 more games (copies of the 9 online ones): 21 in all, one more than a page
        server.addGameCopies(12);
        // Set up after the extra games are added, so the fragment's first request already sees all
        // 21.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = openHome(activity);
        HomeFragmentBinding binding = (HomeFragmentBinding) fragment.getBinding();
        // Exactly 20 rows is the first page; with 21 games, one is left for the second page.
        Backend.waitFor(() -> fragment.getAdapter().getData().size() == 20);
        binding.recyclerView.scrollToPosition(fragment.getAdapter().getItemCount() - 1);
        // Pulling up only counts once the list cannot scroll further down, so the test waits until
        // the last row is at the bottom.
        Backend.waitFor(() -> !binding.recyclerView.canScrollVertically(1));

        Screens.pullUp(binding.refreshLayout);
        Backend.waitFor(() -> fragment.getAdapter().getData().size() == 21);
        // Index 20 is the 21st row, the only game on the second page.
        assertEquals("消消乐大师 3", ((GameListItem) fragment.getAdapter().getData().get(20)).getGame_title());
        // that was the last page: pulling up again keeps the 21 rows and asks for nothing
        int requests = server.requests("v2/cpl/list");
        // The request count is taken before the second pull. If that count is unchanged after a
        // 1000 ms idle, no new list request was sent.
        binding.recyclerView.scrollToPosition(fragment.getAdapter().getItemCount() - 1);
        Backend.waitFor(() -> !binding.recyclerView.canScrollVertically(1));
        Screens.pullUp(binding.refreshLayout);
        Backend.idle(1000);
        assertEquals(21, fragment.getAdapter().getData().size());
        assertEquals(requests, server.requests("v2/cpl/list"));
    }

    @Test
    public void theReminderBarOpensABundleOfTheGamesWaitingForRewards() throws Exception {
        // two joined games, each with a finished step not collected yet
        for (String game : new String[] {"101", "102"}) {
            // Joins each game through the server's bind endpoint as the logged-in user, so the
            // reminder comes from server state rather than from anything set on the screen.
            Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", game).build());
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = openHome(activity);
        HomeFragmentBinding binding = (HomeFragmentBinding) fragment.getBinding();
        // The search layout only turns visible once the reminder has loaded, so its visibility
        // marks the point at which the title text can be checked.
        Backend.waitFor(() -> binding.searchLayout.getVisibility() == View.VISIBLE);
        // The count in the text is 2, matching the two games bound above.
        assertEquals("你有2款游戏的奖励待领取", binding.titleText.getText().toString());
        binding.searchLayout.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // Builds the bundle screen from the exact intent the tap started, so it receives whatever
        // extras the home tab put on it.
        GameBundleActivity bundle = Robolectric.buildActivity(GameBundleActivity.class, started).setup().get();
        Backend.waitFor(() -> bundle.getGameAdapter().getData().size() == 2);
        assertEquals("星河征途", ((GameListItem) bundle.getGameAdapter().getData().get(0)).getGame_title());
        assertEquals("欢乐斗地主", ((GameListItem) bundle.getGameAdapter().getData().get(1)).getGame_title());
    }

    @Test
    public void aTapOnAHotRecommendationOpensTheGameReportingTheVisit() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = openHome(activity);
        View root = fragment.requireView();
        // hotRow is looked up again on each poll because the row and its first holder only exist
        // after the recommendation data arrives.
        Backend.waitFor(() -> hotRow(root) != null && hotRow(root).findViewHolderForAdapterPosition(0) != null);
        // The game is read from the row's adapter before the click, so the id in the started
        // intent can be compared with it.
        GameListItem first = (GameListItem) ((HomeGameType1Adapter) hotRow(root).getAdapter()).getData().get(0);
        hotRow(root).findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(String.valueOf(first.getGame_id()), started.getStringExtra(GameDetailsV3Activity.KEY_AD_ID));
        Backend.waitFor(() -> server.visits("home", String.valueOf(first.getGame_id())) == 1);
    }

    @Test
    public void aTapOnABannerPageOpensItsLinkAndShowsTheBannersHint() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = openHome(activity);
        View banner = ((HomeFragmentBinding) fragment.getBinding()).bannerView;
        // Waits until the banner is visible and its ViewPager has a page laid out with a non-zero
        // width, so the tap lands on a real page. The pager is found again on each poll.
        Backend.waitFor(() -> {
            ViewPager pages = Screens.find(banner, v -> v instanceof ViewPager);
            return banner.getVisibility() == View.VISIBLE && pages.getChildCount() > 0 && pages.getChildAt(0).getWidth() > 0;
        });
        // Unlike the other taps here, this one goes to Screens.tap with the window's decor view
        // and the banner, not through performClick.
        Screens.tap(activity.getWindow().getDecorView(), banner);

        // Only checks that some activity started. The link's target is not compared.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("完成任务后可领取", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapOnTheListHeadersNoticeOpensItsDetail() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragmentV3 fragment = openHome(activity);
        // The switcher is looked up again on each poll until it shows a notice and has been
        // measured, so the touch below falls inside it.
        Backend.waitFor(() -> {
            CommonTextSwitcherView n = fragment.requireView().findViewById(R.id.tv_notice_switcher);
            return n != null && n.getCurrentData() != null && n.getWidth() > 0;
        });
        CommonTextSwitcherView notices = fragment.requireView().findViewById(R.id.tv_notice_switcher);
        NoticeData shown = (NoticeData) notices.getCurrentData();
        // A down and an up at (20, 10), 50 ms apart and sent through dispatchTouchEvent, give the
        // switcher the same touch sequence a finger tap would.
        long t = SystemClock.uptimeMillis();
        notices.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 10, 0));
        notices.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 10, 0));

        // the page opened after the home tab's permission request
        String[] url = new String[1];
        // Each poll pops at most one started intent, and the one-element array lets the lambda
        // hand back its url extra. Intents that have no url leave the value null, and polling goes
        // on until one does.
        Backend.waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            url[0] = started == null ? url[0] : started.getStringExtra("url");
            return url[0] != null;
        });
        // Uses the url as the failure message. It must end with /detail/ plus the id of the notice
        // that was showing when tapped.
        assertTrue(url[0], url[0].endsWith("/detail/" + shown.getMessID()));
    }

    /** Hosts the home tab the way the main screen hosts its first tab. */
    private static HomeFragmentV3 openHome(AppCompatActivity activity) {
        HomeFragmentV3 fragment = new HomeFragmentV3();
        // commitNow runs the transaction at once, so the fragment's view and binding are ready
        // when openHome returns. The fragment is added under the tag "home" in
        // android.R.id.content.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "home").commitNow();
        return fragment;
    }

    /** The row of the 热门推荐 template's games. */
    private static RecyclerView hotRow(View view) {
        // Matches a RecyclerView by its adapter's type, so the lookup works wherever the row sits
        // in the tree. The result is whatever Screens.find gives back for that match.
        return Screens.find(view, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeGameType1Adapter);
    }

    /** The titles the backend answers for the first page of /v2/cpl/list. */
    private List<String> firstPageTitles() throws Exception {
        // Page 0 with 20 per page is the first page the home list is expected to show, as the
        // 20-row wait in the paging test confirms.
        RequestBody body = RequestBody.create("{\"page\":0,\"per_page\":20}", MediaType.get("application/json"));
        // try-with-resources closes the OkHttp response after its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "v2/cpl/list").post(body).build()).execute()) {
            // Reads data.list from the JSON reply and keeps each entry's game_title, in server
            // order.
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            List<String> titles = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("list")) {
                titles.add(e.getAsJsonObject().get("game_title").getAsString());
            }
            return titles;
        }
    }
}
