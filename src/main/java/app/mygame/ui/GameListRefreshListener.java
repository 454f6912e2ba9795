/*
 * Handles pull-to-refresh on the game list. It calls MyGamePresenter.loadGames with the fragment's
 * current page, platform and status, using the same flag arguments as the reload in
 * MyGameFragment.onActivityResult.
 */
package app.mygame.ui;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import com.android.youzhuan.v2.presenter.mygame.MyGamePresenter;

public final class GameListRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public final MyGameFragment fragment;

    public GameListRefreshListener(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        MyGameFragment fragment = this.fragment;
        int type = MyGameFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The fifth argument is false and the last is 24 here; the first load in initView passes
        // true and 8 instead.
        MyGamePresenter.loadGames((MyGamePresenter) fragment.getPresenter(), fragment.page, fragment.platform, fragment.status, false, false, 24);
    }
}
