/*
 * Click handler that hands an AdToggleAction for the details activity to ActionGuard.check,
 * passing true. Whether and when the action runs is decided inside ActionGuard.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import com.app.core.guard.ActionGuard;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailsConfirmClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public GameDetailsConfirmClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A new AdToggleAction is created on every click, bound to this activity.
        ActionGuard.check(this$0, true, new AdToggleAction(this$0));
    }
}
