/*
 * Opens the game list activity with no extras and advances the main looper by 100 ms. It then
 * checks the title, that the frame holds a GameListFragment, and that tapping the trailer icon
 * starts ZalneRoActivity. It advances the looper directly instead of polling with waitFor, since
 * none of these assertions depends on a server answer.
 */
package app.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import com.android.youzhuan.v2.activity.trailer.ZalneRoActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.home.callbacks.GameListFragment;
import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameListActivityTest {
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
    public void theListHoldsTheGameListAndLeadsToTheTrailers() {
        GameListActivity activity = Robolectric.buildActivity(GameListActivity.class).setup().get();
        // In PAUSED mode, fragment transactions and posted work run only when the looper is
        // advanced. The fragment check below needs this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("列表", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof GameListFragment);
        activity.findViewById(R.id.iv_game_trailer).performClick();
        // getNextStartedActivity removes the intent it returns. If the click starts nothing, it
        // returns null and the next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZalneRoActivity.class.getName(), started.getComponent().getClassName());
    }
}
