package app.usercenter;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.usercenter.UserCenterFragment;
import com.android.youzhuan.v2.activity.common.MainActivity;
import com.zw.youpai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.StubServer;
import support.Backend;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserCenterFragmentTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mineTabShowsTheUsersNameAndGold() throws Exception {
        server.addGold(userId, 12345);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("mine");
        assertEquals(UserCenterFragment.class, page.getClass());
        TextView name = page.requireView().findViewById(R.id.tv_user_name);
        waitFor(() -> "用户0001".contentEquals(name.getText()));
        TextView coins = page.requireView().findViewById(R.id.tv_user_my_coin);
        assertEquals("12,345", coins.getText().toString());
    }
}
