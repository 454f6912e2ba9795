/*
 * Checks a pushed tip end to end. A custom message is broadcast to JPushReceiver within the app's
 * package. The tip it shows is found and tapped. The tap must open the message's target and report
 * one click for its msg_send_id to the server. Setup logs a phone number in through the
 * StubServer, so the app holds a token and user id before the message arrives.
 */
package deeplink.push;

import static org.junit.Assert.assertEquals;
import static support.Backend.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.youzhuan.service.JPushReceiver;
import com.android.youzhuan.v2.activity.task.DailySignActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushClickTest {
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
    public void tappingAPushedTipRecordsTheClickAndOpensItsTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A bare Activity gives the tip a window; the tip is searched for in this activity's decor
        // view.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the push SDK hands a custom message to the app's receiver
        app.sendBroadcast(new Intent(JPushReceiver.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushReceiver.EXTRA_MESSAGE, "{\"title\":\"签到提醒\",\"message\":\"今天还没签到\","
                        + "\"target\":\"app://daily_sign\",\"msg_send_id\":\"77\"}"));
        // A one-element array lets the lambda keep the view it found, since a captured local must
        // be effectively final.
        View[] tip = new View[1];
        waitFor(() -> (tip[0] = screen.getWindow().getDecorView().findViewById(R.id.tv_title)) != null);
        // The tap goes to the title's parent, the card, rather than to the title itself.
        View card = (View) tip[0].getParent();
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point (20, 20) in the card's own frame, 50 ms apart, make a
        // tap.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));

        // The opened activity is read at once, without waiting, so the tap must start it before
        // returning.
        Intent opened = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(DailySignActivity.class.getName(), opened.getComponent().getClassName());
        // The click count is polled because it arrives later; exactly one click for "77" must be
        // recorded, so a repeated report also fails.
        waitFor(() -> server.pushClicks("77") == 1);
    }
}
