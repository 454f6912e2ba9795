/*
 * Tests the withdrawal log screen. Before each test, the user is given 60000 gold, binds Alipay,
 * and makes one 5-yuan withdrawal through a direct server call, so the log opens with a single
 * pending entry. Cancelling that entry must return the gold and mark it cancelled with state "0".
 * After a second withdrawal and a refresh, the new pending entry with state "3" comes first, in
 * the view the cancelled row used, and shows its cancel button again.
 */
package app.wallet;

import static support.Backend.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ChargeRecord;
import app.ui.activitystack.ClickUtils;
import app.ui.listener.wallet.WithdrawLogResetRefreshListener;
import app.wallet.adapter.WalletTxLogAdapter;
import com.android.youzhuan.v2.activity.wallet.WithdrawLogActivity;
import com.zw.youpai.R;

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
public class WithdrawLogActivityTest {
    private StubServer server;
    private int userId;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        userId = Backend.logIn(server, "13800000001");
        server.addGold(userId, 60000);
        WalletTestSupport.bindAlipay(server);
        // 5 yuan costs 50000 gold, leaving the 10000 the first test asserts.
        WalletTestSupport.withdraw(server, 5);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cancellingAPendingWithdrawalPutsTheGoldBack() throws Exception {
        assertEquals(10000, server.goldOf(userId));
        WithdrawLogActivity activity = Robolectric.buildActivity(WithdrawLogActivity.class).setup().get();
        // The adapter is read from the activity's lazy holder, the same instance that backs the
        // list.
        WalletTxLogAdapter adapter = activity.adapter.getValue();
        RecyclerView list = activity.findViewById(R.id.mlv_txlog);
        waitFor(() -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        TextView money = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tx_money);
        // The row shows the amount with a yuan sign, "￥5".
        assertEquals("￥5", money.getText().toString());

        View cancel = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tx_cancel);
        cancel.performClick();
        // Both must hold: the server has restored 60000 gold, and the reloaded entry has state
        // "0".
        waitFor(() -> server.goldOf(userId) == 60000 && "0".equals(((ChargeRecord) adapter.getData().get(0)).getChgState()));
        // the refreshed log replaces the rows: still one withdrawal, now cancelled
        assertEquals(1, adapter.getData().size());
    }

    @Test
    public void aNewPendingWithdrawalShownInTheCancelledOnesRowCanBeCancelled() throws Exception {
        WithdrawLogActivity activity = Robolectric.buildActivity(WithdrawLogActivity.class).setup().get();
        WalletTxLogAdapter adapter = activity.adapter.getValue();
        RecyclerView list = activity.findViewById(R.id.mlv_txlog);
        waitFor(() -> adapter.getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // ClickUtils.clickTimes is cleared before this tap, so the tap starts with no earlier
        // clicks recorded.
        ClickUtils.clickTimes.clear();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tx_cancel).performClick();
        // Waits until the entry is cancelled and its rebound row hides the cancel button, so the
        // view reused below starts out hidden.
        waitFor(() -> "0".equals(((ChargeRecord) adapter.getData().get(0)).getChgState())
                && list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_tx_cancel).getVisibility() == View.GONE);

        // a second withdrawal, newest first: its row takes the view the cancelled one left
        WalletTestSupport.withdraw(server, 5);
        // Calls the refresh listener directly, with a null argument, to reload the log after the
        // second withdrawal.
        new WithdrawLogResetRefreshListener(activity).onRefresh(null);
        waitFor(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // The newest entry comes first, with state "3" for pending.
        assertEquals("3", ((ChargeRecord) adapter.getData().get(0)).getChgState());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_tx_cancel).getVisibility());
    }
}
