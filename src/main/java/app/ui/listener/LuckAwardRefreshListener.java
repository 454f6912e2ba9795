package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.cyratra.activity.LuckAwardActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.refresh.api.RefreshContainer;
import app.refresh.listener.RefreshListener;

public class LuckAwardRefreshListener implements RefreshListener{

    private final LuckAwardActivity activity;

    public LuckAwardRefreshListener(LuckAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshContainer refreshlayout) {
        // After 1000 ms the page resets to 1 before loading, so the list restarts from the first
        // page. The cast requires the container to be a SmartRefreshLayout.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.pageNumber = 1;
                activity.loadAwards();
                ((SmartRefreshLayout) refreshlayout).OooOO0o();
            }
        }, 1000);
    }

}
