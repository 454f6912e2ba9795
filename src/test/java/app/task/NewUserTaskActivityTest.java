package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.ui.binding.NewUserTaskBinding;
import app.ui.binding.TaskItemBinding;
import app.ui.binding.ScrollContentBinding;
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserTaskActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        // the log marquee scrolls for ever: let frames wait for the looper clock instead of advancing it
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        userId = Backend.logIn(server, "13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFinishedGroupPaysOnce() throws Exception {
        // the first group asks for a bound phone (the login), one sign-in and the browse time
        post("v2/task/sign/trigger");
        post("v2/task/newuser/recordbrowse");
        NewUserTaskActivity activity = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
        NewUserTaskBinding first = ((ScrollContentBinding) activity.getBinding()).itemOne;
        Backend.waitFor(() -> "立即领取".contentEquals(first.tvGgoodluck.getText())
                && first.tvGgoodluck.getCurrentTextColor() == 0xFF9552FE);
        // every task row of the three groups shows its task
        ScrollContentBinding page = (ScrollContentBinding) activity.getBinding();
        for (NewUserTaskBinding group : new NewUserTaskBinding[] {page.itemOne, page.itemTwo, page.itemThree}) {
            for (TaskItemBinding row : new TaskItemBinding[] {group.registerTask, group.publishTask, group.firstTask}) {
                assertFalse(row.descText.getText().toString().isEmpty());
                assertFalse(row.statusText.getText().toString().isEmpty());
            }
        }
        // the first group is open: no lock mask over it
        assertEquals(View.GONE, first.imgMask.getVisibility());
        long before = server.goldOf(userId);

        first.tvGgoodluck.performClick();
        Backend.waitFor(() -> "已领取".contentEquals(first.tvGgoodluck.getText()));
        assertEquals(before + 3000, server.goldOf(userId));

        // the collected group answers with a toast only
        first.tvGgoodluck.performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before + 3000, server.goldOf(userId));
    }

    @Test
    public void anUnfinishedGroupIsNotPaidAndTheNextOneIsLocked() throws Exception {
        NewUserTaskActivity activity = Robolectric.buildActivity(NewUserTaskActivity.class).setup().get();
        NewUserTaskBinding first = ((ScrollContentBinding) activity.getBinding()).itemOne;
        NewUserTaskBinding second = ((ScrollContentBinding) activity.getBinding()).itemTwo;
        Backend.waitFor(() -> first.tvGgoodluck.getCurrentTextColor() == 0xFF969799);
        assertEquals(View.VISIBLE, second.imgMask.getVisibility());
        second.imgMask.performClick();
        assertEquals("完成上一阶段任务后解锁", ShadowToast.getTextOfLatestToast());
        long before = server.goldOf(userId);
        first.tvGgoodluck.performClick();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before, server.goldOf(userId));
    }

    private void post(String path) throws Exception {
        Backend.postAsUser(server, path, new FormBody.Builder().build());
    }
}
