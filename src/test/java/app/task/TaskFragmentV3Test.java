package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import app.task.fragment.TaskFragmentV3;
import app.ui.binding.RefreshPageBinding;
import com.android.youzhuan.application.YouzhuanApplication;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TaskFragmentV3Test {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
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
        Request request = new Request.Builder().url(server.baseUrl() + "v2/task/sign/trigger")
                .header("Authorization", YouzhuanApplication.tokenType + " " + YouzhuanApplication.token)
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskFragmentV3 fragment = new TaskFragmentV3();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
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
}
