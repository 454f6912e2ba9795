/*
 * Opens the withdrawal screen from the wallet with an explicit intent. The wallet is not finished,
 * so pressing back returns to it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MineTxActivity;
import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 我要提现按钮点击监听
 */
public class WalletToWithdrawListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public WalletToWithdrawListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MineTxActivity.class);
        activity.startActivity(intent);
    }
}
