/*
 * Load-more handler for the game bundle screen that asks the activity to load games with true. It
 * is the counterpart of GameBundleOffCallback, which passes false on refresh.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

public final class GameBundleOnCallback implements OnLoadMoreListener {
    public final GameBundleActivity activity;

    public GameBundleOnCallback(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        GameBundleActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both the activity and the refresh layout must be non-null, or the check throws before
        // loading.
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadGames(true);
    }
}
