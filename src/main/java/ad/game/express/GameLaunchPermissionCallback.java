/*
 * Carries a context, game info and report info through the permission request screen and launches
 * the H5 game activity with them once the request completes. onRequestComplete receives no result,
 * so the game is launched the same way each time it is called.
 */
package ad.game.express;

import android.content.Context;

import com.cmcm.cmgame.activity.H5GameActivity;
import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameReport;

public final class GameLaunchPermissionCallback implements PermissionRequestActivity.Callback {
    public final Context context;
    public final GameInfo gameInfo;
    public final GameReport.Info       reporter;

    public GameLaunchPermissionCallback(Context context, GameInfo gameInfo, GameReport.Info reporter) {
        super();
        this.context = context;
        this.gameInfo = gameInfo;
        this.reporter = reporter;
    }

    @Override
    public void onRequestComplete() {
        H5GameActivity.launch(context, gameInfo, reporter);
    }
}
