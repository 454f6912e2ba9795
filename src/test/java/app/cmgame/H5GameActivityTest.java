/*
 * Drives the mini-game page end to end under Robolectric against a StubServer that each test
 * starts and logs into, and stops afterwards. Each test reaches H5GameActivity the way a user
 * would: a tap on the home tab's games card, or a pinned shortcut. It takes the Intent the app
 * starts, builds the activity from it, then checks what the page's WebView loaded or evaluated,
 * what the server recorded, or which dialog appeared. The main looper is paused, so waitFor polls
 * each condition while sleeping and draining that looper, which lets network callbacks land before
 * the assertions run.
 */
package app.cmgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gameshortcut.activity.GameShortcutDelegateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.shortcut.ui.ShortcutDialog;
import app.stats.GameUtils;
import server.StubServer;
import support.Backend;
import support.Screens;

/** Playing a mini game: its page opens, its play time is reported on leaving, a reward video pays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class H5GameActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        // Stopping the server here gives the next test a fresh one from Backend.start.
        server.stop();
        // the module's account stays in memory while its saved copy and game token go with the test
        AccountManager.Holder.INSTANCE.userInfo = null;
    }

    /** Opens the mini games from the home tab and taps the game at position in its card; returns the game's page. */
    private ActivityController<H5GameActivity> open(int position) throws Exception {
        // Position 0 opens game 2001 and position 1 opens game 2002, as the page URLs asserted
        // below show.
        CmGameActivityTest.gamesCard(CmGameActivityTest.openFromHome(server).get()).recyclerView.getChildAt(position).performClick();
        return startedGame();
    }

    /** The game page the app starts next. */
    private static ActivityController<H5GameActivity> startedGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array lets the lambda keep the Intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // The start can come from a callback after a network reply, so the shadow application is
        // polled rather than read once.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The check fails fast with a clear message if some other screen was started.
        assertEquals(H5GameActivity.class.getName(), started[0].getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the page begins loading
        // its URL.
        return Robolectric.buildActivity(H5GameActivity.class, started[0]).setup();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 80 rounds of 100 ms, about 8 seconds, and returns quietly on timeout, so
        // callers assert afterwards. Each round sleeps so background threads progress, then idles
        // the paused main looper so their posted results run.
        for (int i = 0; i < 80 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The URL the game's page loads, once it loads one. */
    private static String loadedUrl(H5GameActivity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
        // This turns a timeout into a clear failure instead of a null return.
        assertNotNull(shadowOf(activity.webView).getLastLoadedUrl());
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void eachGameLoadsItsPageWithTheAccountAndAGameTokenFromTheStandIn() throws Exception {
        ActivityController<H5GameActivity> first = open(0);
        String url = loadedUrl(first.get());
        long uid = AccountManager.Holder.INSTANCE.getUid2();
        // The URL is the server's page for game 2001 with a query string, and the game token comes
        // last.
        assertTrue(url, url.startsWith(server.baseUrl() + "static/page/game-2001.html?"));
        assertTrue(url, url.contains("uid=" + uid));
        assertNotNull(server.gameTokenOf(uid));
        assertTrue(url, url.endsWith("game_token=" + server.gameTokenOf(uid)));
        // The first page is destroyed before the second game is opened, so the next started Intent
        // belongs to the second game.
        first.pause().stop().destroy();

        url = loadedUrl(open(1).get());
        assertTrue(url, url.startsWith(server.baseUrl() + "static/page/game-2002.html?"));
        // The second game reuses the token the first game fetched for the same uid.
        assertTrue(url, url.endsWith("game_token=" + server.gameTokenOf(uid)));
    }

    @Test
    public void aGameOpenedAfterItsTokenExpiredFetchesANewOneWithinTheHour() throws Exception {
        ActivityController<H5GameActivity> first = open(0);
        loadedUrl(first.get());
        // The same Intent is kept so the game can be reopened directly, without going back through
        // the home tab.
        Intent game = first.getIntent();
        first.pause().stop().destroy();
        long uid = AccountManager.Holder.INSTANCE.getUid2();
        // This is the token the server issued for this uid during the first open.
        String expired = server.gameTokenOf(uid);
        // the token fetched a moment ago has expired since; the game is opened again
        GameUtils.putLong("cmcp-expire-time", System.currentTimeMillis() / 1000L - 60);

        loadedUrl(Robolectric.buildActivity(H5GameActivity.class, game).setup().get());
        // The stored "cmcp" value changes only once the app has fetched and saved a new token, so
        // this wait covers the background fetch.
        waitFor(() -> !expired.equals(GameUtils.getString("cmcp", null)));
        assertNotEquals(expired, server.gameTokenOf(uid));
        // The server issued a new token, and the app stored that same value.
        assertEquals(server.gameTokenOf(uid), GameUtils.getString("cmcp", null));
    }

    @Test
    public void leavingTheGameReportsItsPlayTime() throws Exception {
        ActivityController<H5GameActivity> controller = open(0);
        // At least one whole second passes before leaving, so the reported play time is expected
        // to be 1 or more.
        Thread.sleep(1100);
        // The report is sent while the page is torn down, so the server is polled for it
        // afterwards.
        controller.pause().stop().destroy();
        waitFor(() -> server.reportedPlayTime("2001") > 0);
        assertTrue(server.reportedPlayTime("2001") >= 1);
    }

    @Test
    public void aRewardVideoShownThroughTheAdSdkTellsThePageItPaid() throws Exception {
        H5GameActivity activity = open(0).get();
        // the page's first ask finds no video ready: it hears "no reward" while one loads
        activity.showRewardVideo();
        assertEquals("javascript:onRewardVideoResult(false)", shadowOf(activity.webView).getLastEvaluatedJavascript());
        // Waits until the ad manager holds a loaded reward video, so the second ask can play it.
        waitFor(() -> activity.adManager.rewardVideoAd != null);
        activity.showRewardVideo();
        // mIsRewardPlaying clears when playback ends, and by then the page has been told the
        // result.
        waitFor(() -> !activity.mIsRewardPlaying);
        assertEquals("javascript:onRewardVideoResult(true)", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void leavingAGameTheFirstTimeOffersItsShortcutWhichStartsTheGame() throws Exception {
        ActivityController<H5GameActivity> page = open(0);
        H5GameActivity activity = page.get();
        // Back is pressed only after the shortcut request is marked pinnable, so the prompt's
        // precondition is met.
        waitFor(() -> activity.shortcutRequest.isPinnable);
        activity.onBackPressed();
        // The cast fails if the latest dialog is not the shortcut prompt.
        ShortcutDialog prompt = (ShortcutDialog) ShadowDialog.getLatestDialog();
        assertEquals("消消乐", ((TextView) prompt.findViewById(R.id.game_title)).getText().toString());
        // The prompt's large image loads asynchronously.
        waitFor(() -> prompt.bigImage.getDrawable() != null);
        // The native graphics mode set on the class lets the decor view render to a real image for
        // Screens.save.
        Screens.save(prompt.getWindow().getDecorView(), "h5-game-shortcut-prompt");

        prompt.findViewById(R.id.create_shortcut_btn).performClick();
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // One tap pins exactly one shortcut, and it is labelled with the game's title.
        assertEquals(1, pinned.size());
        assertEquals("消消乐", pinned.get(0).getShortLabel().toString());
        // Closing the prompt finishes the game page as well as dismissing the dialog.
        prompt.findViewById(R.id.close_btn).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        page.pause().stop().destroy();

        // the next leave goes without a prompt
        H5GameActivity again = open(0).get();
        // hasPrompted is set while the page starts up, and waiting for it makes this second leave
        // see the earlier prompt.
        waitFor(() -> again.shortcutRequest.hasPrompted);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ShortcutDialog);

        // the pinned shortcut starts the game, which loads as one started from the list does
        Robolectric.buildActivity(GameShortcutDelegateActivity.class, pinned.get(0).getIntent()).setup();
        // The shortcut's delegate activity starts H5GameActivity, which startedGame picks up like
        // any other start.
        String url = loadedUrl(startedGame().get());
        assertTrue(url, url.startsWith(server.baseUrl() + "static/page/game-2001.html?"));
        assertTrue(url, url.endsWith("game_token=" + server.gameTokenOf(AccountManager.Holder.INSTANCE.getUid2())));
    }
}
