package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.cyratra.activity.LuckAwardActivity;

import app.refresh.api.RefreshContainer;
import app.refresh.listener.LoadMoreListener;

public class LuckAwardLoadMoreListener implements LoadMoreListener{

    private final LuckAwardActivity activity;

    @Override
    public void onLoadMore(@NonNull RefreshContainer refreshlayout) {
        // With no more pages, OooO is called at once and nothing loads. Otherwise loadAwards runs
        // after 1200 ms, then OooO. Unlike refresh, pageNumber is left as it is.
        if (!activity.hasMore) {//没有更多数据
            activity.refreshLayout.OooO();
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.loadAwards();
                activity.refreshLayout.OooO();
            }
        }, 1200);
    }

    public LuckAwardLoadMoreListener(LuckAwardActivity activity) {
        this.activity = activity;
    }


}
