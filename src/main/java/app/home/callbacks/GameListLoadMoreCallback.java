package app.home.callbacks;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

/**
 * Passes true to loadData, while the refresh, sort and clear-filter paths pass false.
 * refreshLayout is ignored.
 */
public final class GameListLoadMoreCallback implements Oooo0 {
    public final GameListTabFragment fragment;

    public GameListLoadMoreCallback(GameListTabFragment gameListTabFragment) {
        this.fragment = gameListTabFragment;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        GameListTabFragment fragment = this.fragment;
        fragment.loadData(true);
    }
}
