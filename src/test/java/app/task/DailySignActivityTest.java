/*
 * Tests the daily sign-in page against a StubServer with a freshly signed-in user, reading the
 * user's gold from the server before and after each action. One test signs in, then plays the
 * video the success dialog offers and checks that its bonus is paid exactly once and the dialog
 * goes away. The other checks that signing in raises the day count and the gold, and that a second
 * tap the same day changes neither.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.binding.CalendarPageBinding;
import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.android.youzhuan.v2.dialog.task.DailySignSuccessAdDialog;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DailySignActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        // the log marquee scrolls for ever: let frames wait for the looper clock instead of advancing it
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterSigningInTheDialogOffersTheVideoWhichPaysItsBonusOnce() throws Exception {
        DailySignActivity activity = Robolectric.buildActivity(DailySignActivity.class).setup().get();
        CalendarPageBinding binding = (CalendarPageBinding) activity.getBinding();
        // The test waits until the sign button is both visible and enabled, which it takes as the
        // page's sign state having loaded.
        Backend.waitFor(() -> binding.subtitleText.getVisibility() == View.VISIBLE && binding.subtitleText.isEnabled());
        binding.subtitleText.performClick();
        // The success dialog is a fragment found by its tag once the looper has run.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("DailySignSuccessAdDialog") != null);
        DailySignSuccessAdDialog dialog = (DailySignSuccessAdDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("DailySignSuccessAdDialog");
        View watchVideo = dialog.requireView().findViewById(R.id.tv_sign_watch_video);
        assertEquals(View.VISIBLE, watchVideo.getVisibility());
        long before = server.goldOf(userId);

        // the ad stand-in plays the video to its end; the first day's bonus is 100 gold
        watchVideo.performClick();
        Backend.waitFor(() -> server.goldOf(userId) == before + 100);
        // About a second of real time passes, with the looper idled after each 100 ms, so a second
        // payment would have landed before the check.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before + 100, server.goldOf(userId));
        // Once the video has paid, the dialog has been removed.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void signingInAddsTheDayAndTheGoldOnceADay() throws Exception {
        DailySignActivity activity = Robolectric.buildActivity(DailySignActivity.class).setup().get();
        CalendarPageBinding binding = (CalendarPageBinding) activity.getBinding();
        Backend.waitFor(() -> binding.subtitleText.getVisibility() == View.VISIBLE && binding.subtitleText.isEnabled());
        // dateText holds the count of signed days, 0 before the first sign-in.
        assertEquals("0", binding.dateText.getText().toString());
        long before = server.goldOf(userId);

        binding.subtitleText.performClick();
        Backend.waitFor(() -> "1".equals(binding.dateText.getText().toString()));
        assertEquals("签到成功", binding.subtitleText.getText().toString());
        // After signing, the button shows its done text and is disabled.
        assertFalse(binding.subtitleText.isEnabled());
        long after = server.goldOf(userId);
        assertTrue(after > before);

        // a second sign-in the same day is refused: no more gold, the streak stays
        binding.subtitleText.performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The gold is compared with after, read just past the first sign-in, so any second payment
        // would show.
        assertEquals(after, server.goldOf(userId));
        assertEquals("1", binding.dateText.getText().toString());
    }
}
