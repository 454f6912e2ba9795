/*
 * Checks what the main activity's mine tab shows for the signed-in user. The first test covers the
 * name and the gold balance. The second covers the service grid and the list of the user's games.
 * Data is seeded on the stub server before the activity is built, by crediting gold or by binding
 * a game through an authenticated post. The tab is then opened through EXTRA_TAB and reached by
 * its fragment tag.
 */
package app.usercenter;

import static support.Backend.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import okhttp3.FormBody;

import server.StubServer;
import support.Backend;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserCenterFragmentTest {
    private StubServer server;
    /**
     * The id returned by logIn, used to credit gold to that same user on the server.
     */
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
        // The balance is shown with grouping separators, so 12345 gold must read "12,345".
        server.addGold(userId, 12345);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("mine");
        // The fragment behind the "mine" tag must be the user center page itself.
        assertEquals(UserCenterFragment.class, page.getClass());
        TextView name = page.requireView().findViewById(R.id.tv_user_name);
        // The name comes from the server after the page is built; once it is shown, the balance
        // below is read without a further wait.
        waitFor(() -> "用户0001".contentEquals(name.getText()));
        TextView coins = page.requireView().findViewById(R.id.tv_user_my_coin);
        assertEquals("12,345", coins.getText().toString());
    }

    @Test
    public void mineTabShowsEachServiceAndGameInItsOwnCell() throws Exception {
        // Binding ad 101 gives the user the one game that the list below must hold.
        Backend.postAsUser(server, "v2/cpl/bind", new FormBody.Builder().add("ad_id", "101").build());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_TAB, "mine");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View page = activity.getSupportFragmentManager().findFragmentByTag("mine").requireView();
        RecyclerView services = page.findViewById(R.id.rv_service_list);
        RecyclerView games = page.findViewById(R.id.rv_my_game_list);
        // Exact counts: six service cells and one game row, so a missing or extra cell fails the
        // wait rather than passing early.
        waitFor(() -> services.getChildCount() == 6 && games.getChildCount() == 1);
        Screens.save(activity, "mine_tab");
        // six services in two rows of four, 意见反馈 and 会员中心 in the second
        View feedback = services.getChildAt(4);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_service_name)).getText().toString());
        // Cells 0 to 3 fill the first row and cell 4 starts the second, so the grid's height must
        // equal one first-row cell plus one second-row cell, with no third row.
        assertEquals(services.getHeight(), services.getChildAt(0).getHeight() + feedback.getHeight());
        View game = games.getChildAt(0);
        View name = game.findViewById(R.id.tv_game_name);
        View money = game.findViewById(R.id.tv_got_money);
        assertTrue(Screens.shown(services.getChildAt(0), name, money));
        // The game's name must sit wholly above its earnings, with no overlap.
        assertTrue(name.getBottom() <= money.getTop());
    }
}
