package app.home.callbacks;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

/**
 * Reloads with loadData(false). GameListLoadMoreCallback, on the Oooo0 interface, passes true to
 * the same fragment.
 */
public final class GameListDataLoadCallback implements o000oOoO {
    public final GameListTabFragment fragment;

    public GameListDataLoadCallback(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        GameListTabFragment fragment = this.fragment;
        fragment.loadData(false);
    }
}
