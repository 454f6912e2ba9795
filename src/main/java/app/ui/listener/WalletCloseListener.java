/*
 * Closes the wallet screen: a click finishes the MyWalletActivity held since construction.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 关闭按钮点击监听
 */
public class WalletCloseListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public WalletCloseListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
