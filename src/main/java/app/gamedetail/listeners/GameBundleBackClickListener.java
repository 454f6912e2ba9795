/*
 * Click handler that sends the bound GameBundleActivity back by calling its onBackPressed, the
 * same path a system back press takes.
 */
package app.gamedetail.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.gamedetail.GameBundleActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GameBundleBackClickListener implements View.OnClickListener {
    public final GameBundleActivity activity;

    public GameBundleBackClickListener(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ComponentActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        // Throws if the listener was built with a null activity, before onBackPressed is reached.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }
}
