package app.gamedetail.listeners;

import com.android.cyratra.v2.activity.gamedetail.GameBundleActivity;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback that reloads the bundle's games with the flag set to true.
 */
public final class GameBundleOnCallback implements Oooo0 {
    public final GameBundleActivity activity;

    public GameBundleOnCallback(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override
    public final void OooO00o(OooOOO_2 it) {
        GameBundleActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null argument throws here, before any loading starts.
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadGames(true);
    }
}
