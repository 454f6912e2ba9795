package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MyWalletActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 钱包页 - 刷新布局回调：hasMore 为 0 时直接结束，否则延迟加载数据后结束
 */
public class WalletRefreshCallback implements OnLoadMoreListener {
    public final MyWalletActivity activity;

    public WalletRefreshCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    /**
     * When hasMore is 0, the refresh ends at once. Otherwise loading waits 300 ms, and
     * finishLoadMore() runs right after loadWalletData returns.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (activity.hasMore == 0) {
            activity.refreshLayout.finishLoadMore();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.loadWalletData();
                    activity.refreshLayout.finishLoadMore();
                }
            }, 300L);
        }
    }
}
