package app.cmgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.gameshortcut.activity.GameShortcutDelegateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.stats.GameUtils;
import server.StubServer;
import support.Backend;

/** Playing a mini game: its page opens, its play time is reported on leaving, a reward video pays. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class H5GameActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(server, "13800000001");
        // the module's own account comes from the stand-in's tourist login
        AtomicBoolean done = new AtomicBoolean();
        AccountManager.Holder.INSTANCE.loginOrRestore((ok, reason) -> done.set(true));
        waitFor(done::get);
        assertTrue(AccountManager.Holder.INSTANCE.isLoggedIn());
        // a game token fetched earlier and not yet expired (its host is not the stand-in's)
        GameUtils.putString("cmcp", "token-2001-0123456789");
        GameUtils.putLong("cmcp-expire-time", System.currentTimeMillis() / 1000 + 3600);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a game's home-screen shortcut; the module loads the game from the stand-in and starts its page. */
    private ActivityController<H5GameActivity> open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(GameShortcutDelegateActivity.class, new Intent(app, GameShortcutDelegateActivity.class)
                .putExtra("router", "cfgame://game?game_id=2001&launchFrom=shortcut")).setup();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(H5GameActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(H5GameActivity.class, started[0]).setup();
    }

    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 80 && !cond.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void openingAGameLoadsItsPageWithTheAccountAndToken() throws Exception {
        H5GameActivity activity = open().get();
        waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
        String url = shadowOf(activity.webView).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith(server.baseUrl() + "static/page/game-2001.html?"));
        assertTrue(url, url.contains("uid=" + AccountManager.Holder.INSTANCE.getUid2()));
        assertTrue(url, url.endsWith("game_token=token-2001-0123456789"));
    }

    @Test
    public void leavingTheGameReportsItsPlayTime() throws Exception {
        ActivityController<H5GameActivity> controller = open();
        Thread.sleep(1100);
        controller.pause().stop().destroy();
        waitFor(() -> server.reportedPlayTime("2001") > 0);
        assertTrue(server.reportedPlayTime("2001") >= 1);
    }

    @Test
    public void aRewardVideoShownThroughTheAdSdkTellsThePageItPaid() throws Exception {
        H5GameActivity activity = open().get();
        // the page's first ask finds no video ready: it hears "no reward" while one loads
        activity.showRewardVideo();
        assertEquals("javascript:onRewardVideoResult(false)", shadowOf(activity.webView).getLastEvaluatedJavascript());
        waitFor(() -> activity.adManager.rewardVideoAd != null);
        activity.showRewardVideo();
        waitFor(() -> !activity.mIsRewardPlaying);
        assertEquals("javascript:onRewardVideoResult(true)", shadowOf(activity.webView).getLastEvaluatedJavascript());
    }
}
