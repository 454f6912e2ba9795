/*
 * Click handler that closes or steps back from the game details screen by calling the activity's
 * onBackPressed.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailsBackClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public GameDetailsBackClickListener(GameDetailsV3Activity gameDetailsV3Activity) {
        this.activity = gameDetailsV3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        GameDetailsV3Activity this$0 = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        // Throws if the listener was built with a null activity, before onBackPressed is reached.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }
}
