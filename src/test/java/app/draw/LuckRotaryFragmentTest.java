/*
 * Tests the lucky-draw wheel fragment as it is reached from the home tab. openWheel routes the
 * home button's link from MainActivity and builds FragmentContainerActivity from the started
 * Intent. It then waits for the fragment's turn info. Tests set the user's draw allowance by
 * posting to the server's turn endpoint through Backend.postAsUser, and set gold with addGold.
 * Then they tap the single-draw control and compare the dialog and the lit cell with
 * server.lastPrize.
 */
package app.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.draw.popup.LuckRotaryFragment;
import app.sync.util.CommonUtils;
import app.ui.adapter.LuckTurnAdapter;
import com.android.youzhuan.activity.LuckAwardActivity;
import com.android.youzhuan.v2.activity.common.FragmentContainerActivity;
import com.android.youzhuan.v2.activity.common.MainActivity;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import server.StubServer;
import support.Backend;
import support.Screens;

/** The lucky-draw wheel, opened from its home button; its prize button opens LuckAwardActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LuckRotaryFragmentTest {
    private StubServer server;
    private int user;

    @Before
    public void setUp() throws Exception {
        // Frame callbacks run with a 16 ms delay, so Choreographer-driven updates advance frame by
        // frame under the paused looper.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        user = Backend.logIn(server, "13800000001");
        // These static timestamps keep their values between tests in the class, so they are zeroed
        // before each test and earlier taps or opens cannot affect the time checks they feed.
        LuckRotaryFragment.lastClickTime = 0;
        FragmentContainerActivity.lastOpenTime = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LuckRotaryFragment openWheel() throws Exception {
        // the home tab's button routes its link as a tap does
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        CommonUtils.routeTo(main.get(), Backend.homeButtonLink(server, "幸运转盘"), null);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        // MainActivity is destroyed once its started Intent has been captured.
        main.destroy();
        FragmentContainerActivity page = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        // The wheel fragment sits in the container's R.id.frame.
        LuckRotaryFragment wheel = (LuckRotaryFragment) page.getSupportFragmentManager().findFragmentById(com.zw.youpai.R.id.frame);
        // Waits for defaultTurnId to move off -99, set from the server's turn info.
        waitFor(() -> wheel.defaultTurnId != -99);
        return wheel;
    }

    @Test
    public void eachDrawLightsItsPrizesCellAndViewPrizesOpensThePrizeList() throws Exception {
        // a watched video gives a second draw of the day
        Backend.postAsUser(server, "20/turn.php?act=video", new FormBody.Builder().build());
        LuckRotaryFragment wheel = openWheel();
        // One free draw plus the draw earned by the watched video gives 2.
        assertEquals(2, wheel.currentTurn);
        waitFor(() -> Screens.shown(wheel.rl_checkOne, wheel.rl_checkSix));
        // the wheel's ten cells round its centre each show a prize
        waitFor(() -> wheel.rv_run.getChildCount() == 11);
        for (int i = 0; i < 11; i++) {
            TextView title = wheel.rv_run.getChildAt(i).findViewById(com.zw.youpai.R.id.tv_award);
            assertFalse(i != LuckTurnAdapter.CENTER_POSITION && title.getText().toString().isEmpty());
        }
        for (int draw = 0; draw < 2; draw++) {
            // lastClickTime is reset before every tap, so the second draw is not blocked by the
            // first tap's time.
            LuckRotaryFragment.lastClickTime = 0;
            wheel.rl_checkOne.performClick();
            waitFor(() -> wheel.dialog != null && wheel.dialog.isShowing());
            // The single cell written yellow must carry the prize the server recorded for this
            // draw.
            assertEquals(server.lastPrize(user), litCell(wheel));

            TextView viewPrizes = wheel.dialog.findViewById(com.zw.youpai.R.id.tv_toTx);
            assertEquals("查看奖品", viewPrizes.getText().toString());
            viewPrizes.performClick();
            Intent started = shadowOf(wheel.requireActivity()).getNextStartedActivity();
            assertEquals(LuckAwardActivity.class.getName(), started.getComponent().getClassName());
        }
        wheel.requestTurnInfo();
        // After both draws, refreshed turn info shows no draws left.
        waitFor(() -> wheel.currentTurn == 0);
    }

    /** The title of the wheel's lit cell (its title is written yellow). */
    private static String litCell(LuckRotaryFragment wheel) {
        // Returns null if no cell is yellow, and fails if more than one is.
        String lit = null;
        for (int i = 0; i < wheel.rv_run.getChildCount(); i++) {
            TextView title = wheel.rv_run.getChildAt(i).findViewById(com.zw.youpai.R.id.tv_award);
            if (title.getCurrentTextColor() == Color.parseColor("#FFF000")) {
                assertNull("one cell is lit", lit);
                lit = title.getText().toString();
            }
        }
        return lit;
    }

    @Test
    public void aDrawOfThanksForTakingPartSaysSo() throws Exception {
        // the day's free and video draws are used up: each tap pays for a draw
        useUpTheDaysFreeDraws();
        // 100000 gold keeps paid draws from running out within the 30-draw limit below.
        server.addGold(user, 100000);
        LuckRotaryFragment wheel = openWheel();
        int draws = 0;
        // Each pass closes the previous result dialog and draws once. The loop ends when the
        // server's last prize is the thanks-for-taking-part result or 30 draws have been made. If
        // the first draw gives that result, draws stays 0.
        do {
            if (wheel.dialog != null) {
                wheel.dialog.findViewById(com.zw.youpai.R.id.iv_luck_colse).performClick();
            }
            LuckRotaryFragment.lastClickTime = 0;
            wheel.rl_checkOne.performClick();
            waitFor(() -> wheel.dialog != null && wheel.dialog.isShowing());
        } while (!"谢谢参与".equals(server.lastPrize(user)) && ++draws < 30);
        assertEquals("谢谢参与", server.lastPrize(user));
        assertEquals("很遗憾，没有抽中奖品，谢谢参与",
                ((TextView) wheel.dialog.findViewById(com.zw.youpai.R.id.tv_des)).getText().toString());
    }

    @Test
    public void aDrawWithNoChanceLeftIsRefused() throws Exception {
        // the day's free draw and video draws are used up, and no gold is left to pay for one
        useUpTheDaysFreeDraws();
        // Adding the negation of the current balance brings gold to exactly 0.
        server.addGold(user, -server.goldOf(user));
        LuckRotaryFragment wheel = openWheel();
        assertEquals(0, wheel.currentTurn);
        assertEquals(0, wheel.defaultTurnId);
        assertEquals(View.GONE, wheel.tv_free.getVisibility());

        wheel.rl_checkOne.performClick();
        // isLock clears once the tap has been handled. Only then is it safe to check that no popup
        // or dialog opened and no gold was spent.
        waitFor(() -> !wheel.isLock);
        assertNull(wheel.popupWindow);
        assertFalse(wheel.dialog != null && wheel.dialog.isShowing());
        assertEquals(0, server.goldOf(user));
    }

    /** Uses the day's free draw and its video draws. */
    private void useUpTheDaysFreeDraws() throws Exception {
        // One free draw with times=1, then three rounds of a video followed by a draw.
        Backend.postAsUser(server, "20/turn.php?act=doTurn", new FormBody.Builder().add("times", "1").build());
        for (int i = 0; i < 3; i++) {
            Backend.postAsUser(server, "20/turn.php?act=video", new FormBody.Builder().build());
            Backend.postAsUser(server, "20/turn.php?act=doTurn", new FormBody.Builder().add("times", "1").build());
        }
    }
}
