/*
 * Captures the context, the game and the report callback needed to open the paid H5 game screen,
 * and opens it through H5PayGameActivity.launch once the permission request reports a grant; no
 * other outcome is handled in this class.
 */
package cmgame.sdk.ads.nativead;

import android.content.Context;

import com.cmcm.cmgame.activity.H5PayGameActivity;
import com.cmcm.cmgame.activity.PermissionRequestActivity;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.report.GameReporter;

public final class PayAfterPermissionCallback implements PermissionRequestActivity.PermissionCallback {
    public final Context context;
    public final GameInfo gameInfo;
    public final GameReporter.ReportCallback callback;

    public PayAfterPermissionCallback(Context context, GameInfo gameInfo, GameReporter.ReportCallback listener) {
        this.context = context;
        this.gameInfo = gameInfo;
        this.callback = listener;
    }

    @Override // com.cmcm.cmgame.activity.PermissionRequestActivity.PermissionCallback
    public void onPermissionGranted() {
        H5PayGameActivity.launch(this.context, this.gameInfo, this.callback);
    }
}
