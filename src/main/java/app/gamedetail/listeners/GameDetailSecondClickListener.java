/*
 * Click handler on the game detail screen that opens the game, but only by way of AuthManager's
 * token check. The check gets the activity and the open action.
 */
package app.gamedetail.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import app.cyratra.utils.AuthManager;
import kotlin.jvm.internal.Intrinsics;

public final class GameDetailSecondClickListener implements View.OnClickListener {
    public final GameDetailsV3Activity activity;

    public GameDetailSecondClickListener(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        GameDetailsV3Activity activity = this.activity;
        int i = GameDetailsV3Activity.defaultFlag;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // OpenGameAction is built with this activity and passed to checkToken along with true.
        // Whether and when the game opens is decided by checkToken.
        AuthManager.INSTANCE.checkToken(activity, true, new OpenGameAction(activity));
    }
}
