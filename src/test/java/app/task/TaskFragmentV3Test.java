package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.task.fragment.TaskFragmentV3;
import app.ui.binding.RefreshPageBinding;
import com.zw.youpai.R;

import okhttp3.FormBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;


import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskFragmentV3Test {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        // a reached activeness chest pulses for ever: let frames wait for the looper clock instead of advancing it
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        server = Backend.start();
        userId = Backend.logIn(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneKeyReceivePaysTheFinishedDailyTaskOnce() throws Exception {
        // signing in today finishes the daily sign-in task (200 gold)
        Backend.postAsUser(server, "v2/task/sign/trigger", new FormBody.Builder().build());
        TaskFragmentV3 fragment = open();
        RefreshPageBinding binding = (RefreshPageBinding) fragment.getBinding();
        // the button starts enabled: wait for the task rows (and the click listener they bring)
        Backend.waitFor(() -> !fragment.getTaskAdapter().getData().isEmpty());
        assertTrue(binding.titleText.isEnabled());
        long before = server.goldOf(userId);

        binding.titleText.performClick();
        Backend.waitFor(() -> server.goldOf(userId) == before + 200);
        // the list comes back with nothing left to receive
        Backend.waitFor(() -> !binding.titleText.isEnabled());
        assertFalse(binding.titleText.isEnabled());
        assertEquals(before + 200, server.goldOf(userId));
    }

    @Test
    public void headerShowsTodaysActivenessAndAReachedChestPaysOnce() throws Exception {
        // the collected sign-in task brings 30 activeness: the first chest (30, 300 gold) is reached
        Backend.postAsUser(server, "v2/task/sign/trigger", new FormBody.Builder().build());
        Backend.postAsUser(server, "v2/task/daily/reward", new FormBody.Builder().add("task_ids", "1").build());
        TaskFragmentV3 fragment = open();
        RefreshPageBinding binding = (RefreshPageBinding) fragment.getBinding();
        Backend.waitFor(() -> "今日活跃度: 30".equals(binding.footerText.getText().toString()));
        assertEquals("60", binding.countText.getText().toString());
        assertTrue(binding.shareImage.isSelected());
        assertFalse(binding.moreImage.isSelected());
        // the new-user block, open for a new user, is a tap target with its word
        Backend.waitFor(() -> Screens.shown(binding.containerLayout));
        long before = server.goldOf(userId);

        binding.shareImage.performClick();
        Backend.waitFor(() -> server.goldOf(userId) == before + 300);
        // the dialog shows the gold the chest paid
        Backend.waitFor(() -> fragment.getParentFragmentManager().findFragmentByTag("ActivenessSuccessDialog") != null);
        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("ActivenessSuccessDialog");
        assertEquals("金币+300", ((TextView) dialog.requireView().findViewById(R.id.tv_activeness_amount)).getText().toString());
        // a second tap within a second of real time is ignored
        Thread.sleep(1100);
        binding.shareImage.performClick();
        Backend.waitFor(() -> "奖励已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 300, server.goldOf(userId));
    }

    private TaskFragmentV3 open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskFragmentV3 fragment = new TaskFragmentV3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

}
