/*
 * Makes the wallet screen's recommendation panel visible; the income and expense tab listeners
 * hide it again.
 */
package app.ui.listener;

import android.view.View;

import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 显示推荐面板按钮点击监听
 */
public class ShowPanelListener implements View.OnClickListener {
    public final MyWalletActivity activity;

    public ShowPanelListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.recomTabLayout.setVisibility(View.VISIBLE);
    }
}
