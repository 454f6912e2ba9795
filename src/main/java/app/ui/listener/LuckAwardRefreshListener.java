/*
 * On pull-to-refresh, waits 1000 ms on a Handler, then resets activity.pageNumber to 1, calls
 * loadAwards and ends the refresh animation. The reset runs first so that any read of pageNumber
 * inside loadAwards sees 1.
 */
package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.LuckAwardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LuckAwardRefreshListener implements OnRefreshListener{

    private final LuckAwardActivity activity;

    public LuckAwardRefreshListener(LuckAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.pageNumber = 1;
                activity.loadAwards();
                ((SmartRefreshLayout) refreshlayout).finishRefresh();
            }
        }, 1000);
    }

}
