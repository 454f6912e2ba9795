package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MyWalletActivity;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;

/**
 * 钱包页 - 刷新布局回调：hasMore 为 0 时直接结束，否则延迟加载数据后结束
 */
public class WalletRefreshCallback implements Oooo0 {
    public final MyWalletActivity activity;

    public WalletRefreshCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * When hasMore is 0, the refresh ends at once. Otherwise loading waits 300 ms, and OooO() runs
     * right after loadWalletData returns.
     */
    @Override
    public void OooO00o(@NonNull OooOOO_2 refreshLayout) {
        if (activity.hasMore == 0) {
            activity.refreshLayout.OooO();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.loadWalletData();
                    activity.refreshLayout.OooO();
                }
            }, 300L);
        }
    }
}
