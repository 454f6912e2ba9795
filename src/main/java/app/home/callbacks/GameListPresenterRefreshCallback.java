package app.home.callbacks;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

import com.android.youzhuan.v2.presenter.home.GameListPresenter;

/**
 * Each OooO00o call refreshes the presenter and ignores refreshLayout. The cast requires the
 * owner's presenter to be a GameListPresenter.
 */
public final class GameListPresenterRefreshCallback implements o000oOoO {
    public final GameListFragment presenterOwner;

    public GameListPresenterRefreshCallback(GameListFragment gameListFragment) {
        this.presenterOwner = gameListFragment;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        GameListFragment owner = this.presenterOwner;
        ((GameListPresenter) owner.getPresenter()).refresh();
    }
}
