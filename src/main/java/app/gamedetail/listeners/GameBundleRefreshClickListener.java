/*
 * Click handler that delegates to GameBundleActivity.onRetry, ignoring which view was clicked.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameBundleRefreshClickListener implements View.OnClickListener {
    public final GameBundleActivity activity;

    public GameBundleRefreshClickListener(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameBundleActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        // The null check throws for a null activity, so onRetry is never called on null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onRetry();
    }
}
