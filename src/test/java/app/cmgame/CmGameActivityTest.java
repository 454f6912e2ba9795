package app.cmgame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.activity.CmGameActivity;
import com.android.youzhuan.v2.activity.common.FragmentContainerActivity;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.search.CmSearchActivity;
import com.zw.youpai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.cmgame.cube.card.GroupCardViewHolder;
import app.cube.holder.search.SearchHolder;
import app.search.ui.EmptyStateAdapter;
import app.search.ui.SearchResultAdapter;
import app.draw.popup.LuckRotaryFragment;
import app.magic.dialog.MagicDialog;
import lib.sdk.core.GameSdkHolder;
import app.sync.util.CommonUtils;
import server.StubServer;
import support.Backend;
import support.Screens;

/** The mini-game page: opened from its home button, it lists the module's games and starts one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class CmGameActivityTest {
    private StubServer server;
    private int user;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        user = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
        // the page logs the module in; its account stays in memory while its saved copy goes with the test
        AccountManager.Holder.INSTANCE.userInfo = null;
    }

    /** Opens the mini-game page as the home tab's button 小游戏 does (it routes its link as a tap does). */
    static ActivityController<CmGameActivity> openFromHome(StubServer server) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CommonUtils.routeTo(app, Backend.homeButtonLink(server, "小游戏"), null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CmGameActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CmGameActivity.class, started).setup();
    }

    /** The page's card of games (below its search card), once both its games show. */
    static GroupCardViewHolder gamesCard(CmGameActivity page) throws InterruptedException {
        RecyclerView cards = ((GameView) page.findViewById(R.id.gameView)).cubeView.recyclerView;
        Backend.waitFor(() -> cards.findViewHolderForAdapterPosition(1) instanceof GroupCardViewHolder
                && ((GroupCardViewHolder) cards.findViewHolderForAdapterPosition(1)).recyclerView.getChildCount() == 2);
        return (GroupCardViewHolder) cards.findViewHolderForAdapterPosition(1);
    }

    /** Taps the card's first game (消消乐, 2001) and starts the game page it asks for. */
    private static ActivityController<H5GameActivity> startFirstGame(CmGameActivity host) throws InterruptedException {
        gamesCard(host).recyclerView.getChildAt(0).performClick();
        return Robolectric.buildActivity(H5GameActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    @Test
    public void theHomeButtonOpensTheMiniGamesAndATapStartsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CmGameActivity> page = openFromHome(server);
        GroupCardViewHolder card = gamesCard(page.get());
        assertEquals("小游戏", card.titleView.getText().toString());
        List<String> names = new ArrayList<>();
        for (GameInfo game : card.adapter.games) {
            names.add(game.getName());
        }
        assertEquals(Arrays.asList("消消乐", "2048"), names);
        // the operation popup of the page's scene shows over it
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MagicDialog && ShadowDialog.getLatestDialog().isShowing());

        card.recyclerView.getChildAt(0).performClick();
        Intent[] game = new Intent[1];
        Backend.waitFor(() -> game[0] != null || (game[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(H5GameActivity.class.getName(), game[0].getComponent().getClassName());
        assertTrue(game[0].toUri(0), game[0].toUri(0).contains("2001"));
        // leaving the page lets the module forget it (games then start from the app)
        page.pause().stop().destroy();
    }

    @Test
    public void eachOperationPopupOpensItsGameOrTheWheel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CmGameActivity.class);
        Intent game = tapOperationPopup(intent);
        assertEquals(GameDetailsV3Activity.class.getName(), game.getComponent().getClassName());
        assertTrue(game.hasExtra(GameDetailsV3Activity.KEY_AD_ID));
        // a popup shows once a day: the page's next visit offers the wheel
        Intent wheel = tapOperationPopup(intent);
        assertEquals(FragmentContainerActivity.class.getName(), wheel.getComponent().getClassName());
        assertEquals(LuckRotaryFragment.class, wheel.getSerializableExtra("class"));
    }

    /** Opens the mini-game page, taps the operation popup it shows and returns the page the tap started. */
    private static Intent tapOperationPopup(Intent intent) throws InterruptedException {
        ActivityController<CmGameActivity> page = Robolectric.buildActivity(CmGameActivity.class, intent).setup();
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MagicDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_magic_image).performClick();
        Intent started = shadowOf(page.get()).getNextStartedActivity();
        page.pause().stop().destroy();
        return started;
    }

    @Test
    public void theMenusExitEndsTheGameAndTheMiniGamePageReportingThePlayTime() throws Exception {
        ActivityController<CmGameActivity> page = openFromHome(server);
        CmGameActivity host = page.get();
        ActivityController<H5GameActivity> game = startFirstGame(host);
        page.pause().stop();
        Thread.sleep(1100);
        GameSdkHolder.config.view.performClick();
        Backend.waitFor(() -> host.popLeftLayout.getVisibility() == View.VISIBLE);

        GameSdkHolder.config.view.findViewById(R.id.tv_exit).performClick();
        assertTrue(host.isFinishing());
        // the system ends the finished mini-game page; the game page over it ends with it
        page.destroy();
        assertTrue(game.get().isFinishing());
        game.pause().stop().destroy();
        Backend.waitFor(() -> server.reportedPlayTime("2001") >= 1);
    }

    @Test
    public void theGamePageShowsTheHostsPopupAndAPlayedCyclePays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CmGameActivity> page = openFromHome(server);
        CmGameActivity host = page.get();
        gamesCard(host).recyclerView.getChildAt(0).performClick();
        // the host hears the game start and asks for the user's mini-game gold of today
        Backend.waitFor(() -> "0".equals(host.awardText.getText().toString()));
        ActivityController<H5GameActivity> game = Robolectric.buildActivity(H5GameActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(GameSdkHolder.config.isShowing());
        assertEquals(game.get().getWindow().getDecorView(), host.awardText.getRootView());

        // playing (a tap every 5 s) for a cycle of 30 s: the taps reach the game and leave the popup up
        View layer = (View) GameSdkHolder.config.view.getParent();
        for (int i = 0; i < 7; i++) {
            long now = SystemClock.uptimeMillis();
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            layer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        assertTrue(GameSdkHolder.config.isShowing());
        assertEquals("1", host.cycleText.getText().toString());
        long gold = server.goldOf(user);
        // a tap on the popup's gift claims the cycle
        GameSdkHolder.config.view.performClick();
        Backend.waitFor(() -> "+100".equals(host.giftText.getText().toString()));
        Screens.save(game.get(), "h5-game-popup");
        assertEquals(gold + 100, server.goldOf(user));
        Backend.waitFor(() -> "100".equals(host.awardText.getText().toString()));
        game.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    public void theSearchCardFindsMiniGamesByNameAndATapStartsOne() throws Exception {
        ActivityController<CmGameActivity> page = openFromHome(server);
        RecyclerView cards = ((GameView) page.get().findViewById(R.id.gameView)).cubeView.recyclerView;
        Backend.waitFor(() -> cards.findViewHolderForAdapterPosition(0) instanceof SearchHolder);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<CmSearchActivity> search = Robolectric.buildActivity(CmSearchActivity.class,
                shadowOf(page.get()).getNextStartedActivity()).setup();
        RecyclerView rows = search.get().recyclerView;

        // part of a name lists the matching game, with its name and icon
        search.get().searchView.editText.setText("消消");
        Backend.waitFor(() -> rows.getChildCount() == 1
                && rows.findViewHolderForAdapterPosition(0) instanceof SearchResultAdapter.SearchResultViewHolder);
        SearchResultAdapter.SearchResultViewHolder row =
                (SearchResultAdapter.SearchResultViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("消消乐", row.titleView.getText().toString());
        assertTrue(Screens.shown(row.titleView, row.iconView));
        Screens.save(search.get(), "cmgame-search");
        row.itemView.performClick();
        Intent[] game = new Intent[1];
        Backend.waitFor(() -> game[0] != null || (game[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(H5GameActivity.class.getName(), game[0].getComponent().getClassName());
        assertTrue(game[0].toUri(0), game[0].toUri(0).contains("2001"));

        // a name that matches nothing shows the "nothing found" row
        search.get().searchView.editText.setText("象棋");
        Backend.waitFor(() -> rows.findViewHolderForAdapterPosition(0) instanceof EmptyStateAdapter.EmptyStateViewHolder);
        assertEquals("没有找到相关游戏", ((TextView) rows.getChildAt(0)).getText().toString());
        search.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    @Test
    public void aTapOpensAndClosesTheGameMenuAndADragMovesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<CmGameActivity> page = openFromHome(server);
        CmGameActivity host = page.get();
        ActivityController<H5GameActivity> game = startFirstGame(host);
        View menu = GameSdkHolder.config.view;
        Drawable.ConstantState redPacket = app.getResources().getDrawable(R.mipmap.cmgame_pop_hb).getConstantState();
        Drawable.ConstantState close = app.getResources().getDrawable(R.mipmap.cmgame_pop_x).getConstantState();
        // the menu starts as the red packet with its progress ring
        assertEquals(View.GONE, host.popLeftLayout.getVisibility());
        assertEquals(redPacket, host.imageView.getBackground().getConstantState());
        assertTrue(Screens.shown(host.imageView, host.progressBar));

        // a tap turns the icon and opens the panel: 邀请, 更多游戏, 退出 beside an X
        menu.performClick();
        Backend.waitFor(() -> host.popLeftLayout.getVisibility() == View.VISIBLE);
        assertEquals(close, host.imageView.getBackground().getConstantState());
        assertTrue(Screens.shown(menu.findViewById(R.id.tv_game_share), menu.findViewById(R.id.tv_moregame),
                menu.findViewById(R.id.tv_exit), host.imageView));
        Screens.save(game.get(), "game-menu-open");
        // another tap closes it
        menu.performClick();
        Backend.waitFor(() -> host.popLeftLayout.getVisibility() == View.GONE);
        assertEquals(redPacket, host.imageView.getBackground().getConstantState());

        // a drag moves the menu up and left
        int left = menu.getLeft();
        int top = menu.getTop();
        dragMenu(menu, -100, -200);
        assertEquals(left - 100, menu.getLeft());
        assertEquals(top - 200, menu.getTop());
        // the drag was no tap: the panel stays closed
        assertEquals(View.GONE, host.popLeftLayout.getVisibility());
        Screens.save(game.get(), "game-menu-moved");

        // dragged down along the right edge, then to the middle, the open menu still fits the screen
        View layer = (View) menu.getParent();
        dragMenu(menu, layer.getWidth(), 300);
        assertEquals(layer.getRight(), menu.getRight());
        tapOpensAndClosesInPlace(game.get(), host, "game-menu-open-right");
        dragMenu(menu, layer.getWidth() / 2f - (menu.getLeft() + menu.getWidth() / 2f), 0);
        tapOpensAndClosesInPlace(game.get(), host, "game-menu-open-middle");
        game.pause().stop().destroy();
        page.pause().stop().destroy();
    }

    /** Drags the game menu by (dx, dy) with touches on the layer that holds it. */
    private static void dragMenu(View menu, float dx, float dy) {
        View layer = (View) menu.getParent();
        float x = menu.getLeft() + menu.getWidth() / 2f;
        float y = menu.getTop() + menu.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the game menu's icon opens its whole panel on the screen; another closes it, the icon back in place. */
    private static void tapOpensAndClosesInPlace(Activity game, CmGameActivity host, String screen) throws Exception {
        int[] icon = new int[2];
        host.imageView.getLocationInWindow(icon);
        Screens.tap(game.getWindow().getDecorView(), host.imageView);
        Backend.waitFor(() -> host.popLeftLayout.getVisibility() == View.VISIBLE);
        Screens.save(game, screen);
        View menu = GameSdkHolder.config.view;
        assertTrue(Screens.shown(menu.findViewById(R.id.tv_game_share), menu.findViewById(R.id.tv_moregame),
                menu.findViewById(R.id.tv_exit), host.imageView));
        // the panel opens leftwards: the icon moves only where the panel needs room up to the screen's left edge
        int[] open = new int[2];
        host.imageView.getLocationInWindow(open);
        assertTrue(open[0] == icon[0] || menu.getLeft() == 0);
        Screens.tap(game.getWindow().getDecorView(), host.imageView);
        Backend.waitFor(() -> host.popLeftLayout.getVisibility() == View.GONE);
        int[] after = new int[2];
        host.imageView.getLocationInWindow(after);
        assertArrayEquals(icon, after);
    }
}
