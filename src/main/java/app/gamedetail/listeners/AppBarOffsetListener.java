/*
 * Reacts to the app bar's vertical offset on the game details screen. It fades the note text in as
 * the bar collapses and calls updateIntros(true) once the bar is fully collapsed. The last offset
 * handled is kept in a shared IntRef, so repeated callbacks with the same offset do nothing.
 */
package app.gamedetail.listeners;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Last offset handled, held in a mutable IntRef so the value persists between callbacks.
     */
    public final Ref.IntRef scrollState;
    public final GameDetailsV3Activity activity;

    public AppBarOffsetListener(Ref.IntRef intRef, GameDetailsV3Activity gameDetailsV3Activity) {
        this.scrollState = intRef;
        this.activity = gameDetailsV3Activity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Ref.IntRef lastOffset = this.scrollState;
        GameDetailsV3Activity this$0 = this.activity;
        int i2 = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(lastOffset, "$lastOffset");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (i != lastOffset.element) {
            lastOffset.element = i;
            // Collapse offsets are zero or negative, so abs over the scroll range gives the
            // collapsed fraction. For example, an offset of -150 with a range of 300 gives 0.5.
            float abs = ((float) Math.abs(i)) / ((float) appBarLayout.getTotalScrollRange());
            // A fraction of 1 or more means fully collapsed, so only then are the intros updated
            // with true.
            if (abs >= 1.0f) {
                this$0.updateIntros(true);
            }
            // min caps the alpha at 1 when the fraction overshoots; the 0.5 example gives
            // half-transparent text.
            this$0.getBinding().noteText.setAlpha(Math.min(1.0f, abs));
        }
    }
}
