/*
 * Click handler on the game detail screen that runs a download action, but only by way of
 * AuthManager's token check. The check gets the activity and the action.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import app.cyratra.utils.AuthManager;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailFirstClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public GameDetailFirstClickListener(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameDetailsV3Activity activity = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The action is built with this activity and passed to checkToken along with true, so
        // whether and when the download runs is decided by checkToken, not by this listener.
        AuthManager.INSTANCE.checkToken(activity, true, new DownloadClickAction(activity));
    }
}
