/*
 * Tests withdrawals on the withdrawal screen for a user who, before each test, is given 60000 gold
 * and has an Alipay account bound on the stub server. An amount over the balance must be refused
 * on the screen with nothing sent, while one within it must reach the server and open the success
 * screen. The test tells the two outcomes apart by the server's gold before and after.
 */
package app.wallet;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.activity.MineTxSuccessActivity;

import java.util.concurrent.atomic.AtomicReference;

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
public class MineTxActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
        // 60000 gold is the user's 6 yuan; the 5-yuan withdrawal below takes 50000, so here 10000
        // gold makes one yuan.
        server.addGold(userId, 60000);
        WalletTestSupport.bindAlipay(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsSentAndOneOverItIsRefused() throws Exception {
        MineTxActivity activity = Robolectric.buildActivity(MineTxActivity.class).setup().get();
        // Waits for the balance field and for the four Alipay amount choices to load before any is
        // picked.
        waitFor(() -> "1".equals(activity.totalBalance) && activity.zfbAdapter.getCount() == 4);

        // 10 yuan is more than the 6 yuan the user has: the app refuses it, nothing is sent
        activity.zfbGrid.performItemClick(null, 2, 2);
        // The refusal is awaited as the start of the tip text, and the submit button must stay
        // disabled.
        waitFor(() -> activity.tipText.getText().toString().startsWith("勾选金额已超过可提现余额"));
        assertFalse(activity.submitButton.isEnabled());
        // Gold is unchanged at 60000, which shows that no request reached the server.
        assertEquals(60000, server.goldOf(userId));

        // Position 1 is the 5-yuan choice, as the txMoney extra below confirms.
        activity.zfbGrid.performItemClick(null, 1, 1);
        waitFor(() -> activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so the first one found is kept in
        // the reference and never fetched again on a later poll.
        waitFor(() -> next.get() != null || next.compareAndSet(null, shadowOf(activity).getNextStartedActivity()) && next.get() != null);
        assertEquals(MineTxSuccessActivity.class.getName(), next.get().getComponent().getClassName());
        assertEquals("5", next.get().getStringExtra("txMoney"));
        // Worked through: 60000 - 5 × 10000 = 10000 gold left on the server.
        assertEquals(10000, server.goldOf(userId));
        assertTrue(activity.isFinishing());
    }
}
