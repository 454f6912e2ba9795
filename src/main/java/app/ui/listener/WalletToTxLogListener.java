/*
 * Opens the withdrawal-log screen from the wallet with an explicit intent. The wallet stays on the
 * back stack, so pressing back returns to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MineTxLogActivity;
import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 提现记录按钮点击监听
 */
public class WalletToTxLogListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public WalletToTxLogListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MineTxLogActivity.class);
        activity.startActivity(intent);
    }
}
