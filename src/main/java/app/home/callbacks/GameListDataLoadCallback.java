/*
 * Connects the pull-to-refresh gesture of a SmartRefresh layout to the GameListTabFragment given
 * at construction; the refreshLayout passed in is not read.
 */
package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

/**
 * Reloads with loadData(false). GameListLoadMoreCallback, on the OnLoadMoreListener interface, passes true to
 * the same fragment.
 */
public final class GameListDataLoadCallback implements OnRefreshListener {
    public final GameListTabFragment fragment;

    public GameListDataLoadCallback(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        GameListTabFragment fragment = this.fragment;
        fragment.loadData(false);
    }
}
