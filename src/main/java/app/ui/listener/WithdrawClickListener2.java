/*
 * Hands the wallet activity's target string to CommonUtils.parseRouteUrl, so where a click leads
 * depends on target's value at click time.
 */
package app.ui.listener;

import android.view.View;

import app.sync.util.CommonUtils;
import com.android.youzhuan.activity.MyWalletActivity;

/**
 * 钱包页 - 按 target 跳转的点击监听
 */
public class WithdrawClickListener2 implements View.OnClickListener {
    public final MyWalletActivity activity;

    public WithdrawClickListener2(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.parseRouteUrl(activity, activity.target);
    }
}
