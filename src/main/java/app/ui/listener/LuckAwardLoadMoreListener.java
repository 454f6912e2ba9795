package app.ui.listener;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.android.youzhuan.activity.LuckAwardActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class LuckAwardLoadMoreListener implements OnLoadMoreListener{

    private final LuckAwardActivity activity;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // With no more pages, finishLoadMore is called at once and nothing loads. Otherwise loadAwards
        // runs after 1200 ms, then finishLoadMore. Unlike refresh, pageNumber is left as it is.
        if (!activity.hasMore) {//没有更多数据
            activity.refreshLayout.finishLoadMore();
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.loadAwards();
                activity.refreshLayout.finishLoadMore();
            }
        }, 1200);
    }

    public LuckAwardLoadMoreListener(LuckAwardActivity activity) {
        this.activity = activity;
    }


}
