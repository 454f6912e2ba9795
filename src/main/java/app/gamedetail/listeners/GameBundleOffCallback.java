/*
 * Pull-to-refresh handler for the game bundle screen that asks the activity to load games with
 * false. It is the counterpart of GameBundleOnCallback, which passes true on load-more.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class GameBundleOffCallback implements OnRefreshListener {
    public final GameBundleActivity activity;

    public GameBundleOffCallback(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        GameBundleActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null refresh layout throws here, so no load starts in that case.
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadGames(false);
    }
}
