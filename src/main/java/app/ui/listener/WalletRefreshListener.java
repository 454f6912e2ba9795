package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.MyWalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

/**
 * 钱包刷新监听器
 */
public class WalletRefreshListener implements o000oOoO {
    public final MyWalletActivity activity;

    public WalletRefreshListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OooO00o(@NonNull OooOOO_2 refreshLayout) {
        // The reload runs one second after the pull, on the looper of the thread that called this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is reset to 1 first, so every refresh restarts from the first page.
                activity.page = 1;
                activity.loadWalletData();
                ((SmartRefreshLayout) refreshLayout).OooOO0o();
            }
        }, 1000);
    }
}
