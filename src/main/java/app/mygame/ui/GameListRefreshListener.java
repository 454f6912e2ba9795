package app.mygame.ui;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import kotlin.jvm.internal.Intrinsics;
import com.android.youzhuan.v2.presenter.mygame.MyGamePresenter;

/**
 * Set on the refresh layout in MyGameFragment.initViews. It reloads using the fragment's current
 * page, platform and status, passing 24 as the last argument where the first load passes 8.
 */
public final class GameListRefreshListener implements OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO {
    public final MyGameFragment fragment;

    public GameListRefreshListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OooO00o(OooOOO_2 it) {
        MyGameFragment fragment = this.fragment;
        int type = MyGameFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        MyGamePresenter.loadGames((MyGamePresenter) fragment.presenter(), fragment.page, fragment.platform, fragment.status, false, false, 24);
    }
}
