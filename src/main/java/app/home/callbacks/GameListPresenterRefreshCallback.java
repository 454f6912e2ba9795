package app.home.callbacks;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.android.youzhuan.v2.presenter.home.GameListPresenter;

/**
 * Each onRefresh call refreshes the presenter and ignores refreshLayout. The cast requires the
 * owner's presenter to be a GameListPresenter.
 */
public final class GameListPresenterRefreshCallback implements OnRefreshListener {
    public final GameListFragment presenterOwner;

    public GameListPresenterRefreshCallback(GameListFragment gameListFragment) {
        this.presenterOwner = gameListFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        GameListFragment owner = this.presenterOwner;
        ((GameListPresenter) owner.getPresenter()).getGameTags();
    }
}
