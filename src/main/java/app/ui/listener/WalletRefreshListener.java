/*
 * Handles a pull-to-refresh on MyWalletActivity. It waits one second, resets to the first page,
 * reloads the wallet data and then stops the refresh indicator.
 */
package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MyWalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 钱包刷新监听器
 */
public class WalletRefreshListener implements OnRefreshListener {
    public final MyWalletActivity activity;

    public WalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // new Handler() binds to the Looper of the thread that calls onRefresh, and the Runnable
        // runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is reset before loadWalletData runs. The indicator is finished right
                // after that call returns, and refreshLayout must be a SmartRefreshLayout for the
                // cast to succeed.
                activity.page = 1;
                activity.loadWalletData();
                ((SmartRefreshLayout) refreshLayout).finishRefresh();
            }
        }, 1000);
    }
}
