/*
 * Back-button click handler for the game list screen. It ignores the clicked view and sends the
 * click to the activity's own back handling.
 */
package app.gamedetail.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.youzhuan.v2.activity.gamedetail.GameListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class GameListBackClickListener implements View.OnClickListener {
    public final GameListActivity activity;

    public GameListBackClickListener(GameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int i = GameListActivity.defaultId;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calling onBackPressed keeps the screen's normal back behavior, including any override or
        // dispatcher callbacks, instead of closing the activity directly.
        activity.onBackPressed();
    }
}
