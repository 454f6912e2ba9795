/*
 * Click handler that re-applies the intro section by passing the activity's current introsExpanded
 * flag to updateIntros.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailsRefreshClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public GameDetailsRefreshClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag is passed unchanged; this listener does not flip it itself.
        this$0.updateIntros(this$0.introsExpanded);
    }
}
