package app.gamedetail.listeners;

import com.android.cyratra.v2.activity.gamedetail.GameBundleActivity;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;
import kotlin.jvm.internal.Intrinsics;

/**
 * Counterpart of GameBundleOnCallback, reloading the games with the flag set to false.
 */
public final class GameBundleOffCallback implements o000oOoO {
    public final GameBundleActivity activity;

    public GameBundleOffCallback(GameBundleActivity gameBundleActivity) {
        this.activity = gameBundleActivity;
    }

    @Override
    public final void OooO00o(OooOOO_2 it) {
        GameBundleActivity this$0 = this.activity;
        int i = GameBundleActivity.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null argument throws here, so loadGames is never reached with it.
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.loadGames(false);
    }
}
