package app.gamedetail.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.android.cyratra.v2.activity.gamedetail.GameListActivity;
import OooOOo.OooOoo0.Oooo0OO.OooOOOO_2;

/**
 * Back control on the game list screen.
 */
public final class GameListBackClickListener implements View.OnClickListener {
    public final GameListActivity activity;

    public GameListBackClickListener(GameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        int i = GameListActivity.defaultId;
        OooOOOO_2.OooO0o0(activity, "this$0");
        // Calls onBackPressed, so the click follows the same path as the system back key.
        activity.onBackPressed();
    }
}
