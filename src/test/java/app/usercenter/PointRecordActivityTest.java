/*
 * Drives the point record screen against a stub server that is started fresh and signed into
 * before each test and stopped after it. The test first completes and claims a daily task on the
 * server through user-authenticated posts. It then opens the screen through the activity's own
 * start helper and checks the header and the first list row together.
 */
package app.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Backend.waitFor;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.youzhuan.v2.activity.user.PointRecordActivity;
import com.zw.youpai.R;

import okhttp3.FormBody;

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

import server.StubServer;
import support.Backend;
import support.Screens;

/**
 * In paused looper mode, posted work waits in the queue until the main looper is idled, so results
 * that arrive later are awaited with waitFor rather than read at once; native graphics and a fixed
 * 360x640dp xhdpi screen keep layout and the saved image the same from run to run.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointRecordActivityTest {
    /**
     * One stub backend per test, created in setUp and stopped in tearDown, so server state never
     * carries from one test to the next.
     */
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
    public void pointsFromADailyTaskShowInThePointRecord() throws Exception {
        // liking a game completes the daily task 3, whose reward is 5 points
        Backend.postAsUser(server, "v2/task/collect/update", new FormBody.Builder().add("ad_id", "101").add("is_like", "1").build());
        // Claims the reward of the task the like completed, so the server holds the 5-point entry
        // the row must show.
        Backend.postAsUser(server, "v2/task/daily/reward", new FormBody.Builder().add("task_ids", "3").build());
        Application app = RuntimeEnvironment.getApplication();
        // Calls the companion start helper and then reads back the intent Robolectric captured, so
        // the screen gets exactly the extras the app builds for the point type.
        PointRecordActivity.Companion.start(app, PointRecordActivity.TYPE_POINT);
        Intent started = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity to resumed and visible, but the list fills only after the
        // server's reply runs on the paused looper, hence the wait.
        PointRecordActivity activity = Robolectric.buildActivity(PointRecordActivity.class, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_simple_list);
        // the header, then the rows below it
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        Screens.save(activity, "point_record");
        assertTrue(Screens.shown(activity.findViewById(R.id.tv_growth_num), row));
        // The row pairs the task's description with its signed reward: the 5 points appear as
        // "+5".
        assertEquals("每日任务：收藏一款游戏", ((TextView) row.findViewById(R.id.detail_desc)).getText().toString());
        assertEquals("+5", ((TextView) row.findViewById(R.id.detail_num)).getText().toString());
    }
}
