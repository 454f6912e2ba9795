/*
 * Connects the load-more gesture of a SmartRefresh layout to a GameListTabFragment. Each trigger
 * calls loadData(true), and the refreshLayout argument is never read.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

public final class GameListLoadMoreCallback implements OnLoadMoreListener {
    public final GameListTabFragment fragment;

    public GameListLoadMoreCallback(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        GameListTabFragment fragment = this.fragment;
        fragment.loadData(true);
    }
}
