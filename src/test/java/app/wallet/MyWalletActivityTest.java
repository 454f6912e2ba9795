/*
 * Opens the wallet screen after crediting the user 25000 gold on the stub server. It checks that
 * the balance row shows the server's figure and that the gold log lists the credit.
 */
package app.wallet;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import app.data.model.GoldLogItem;
import app.ui.binding.ListDetailBinding;
import com.android.youzhuan.v2.activity.wallet.MyWalletActivity;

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
public class MyWalletActivityTest {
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
    public void theWalletShowsTheBalanceAndTheGoldLog() throws Exception {
        server.addGold(userId, 25000);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ListDetailBinding binding = (ListDetailBinding) activity.getBinding();
        // Waits until the second label shows the server's balance as a plain integer, here "25000"
        // with no grouping.
        waitFor(() -> String.valueOf(server.goldOf(userId)).equals(binding.labelTwo.getText().toString()));
        assertEquals(View.VISIBLE, binding.itemTwo.getVisibility());
        // The first log entry must carry the title "测试发放".
        assertEquals("测试发放", ((GoldLogItem) activity.getListAdapter().getData().get(0)).getTitle());
    }
}
