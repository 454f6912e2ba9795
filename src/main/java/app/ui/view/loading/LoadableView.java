package app.ui.view.loading;

import app.base.mvp.MvpView;
import app.data.model.ZalneRoData;
import nav.target.ActivityRef;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * LoadableView - 加载页 View 接口
 */
public interface LoadableView extends MvpView {
    // Navigation
    @Override
    void startActivity(ActivityRef<?> target, Bundle data);

    // Trailer list
    void onTrailersFailed(boolean init);
    /**
     * init and loadMore are separate flags, so an implementation must handle every combination of
     * them, including both true.
     */
    void showTrailers(List<ZalneRoData> data, boolean init, boolean loadMore);
    void finishRefresh();
    void finishLoadMore();
    /**
     * A subscription request succeeded: value is whether the game is now subscribed.
     */
    void setSubscribed(boolean value);

    // Context
    @Override
    Context getContext();
}
