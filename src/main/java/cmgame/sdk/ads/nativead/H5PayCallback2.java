/*
 * Result listener for an H5 pay-game activity. On success it hands a StartupParamsTask to
 * GameUtils.execute; otherwise it reports the failure through the activity's static failure
 * handler.
 */
package cmgame.sdk.ads.nativead;

import app.cmgame.OnResultCallback;
import app.stats.GameUtils;

import com.cmcm.cmgame.activity.H5PayGameActivity;

public class H5PayCallback2 implements OnResultCallback {
    public final H5PayGameActivity activity;

    public H5PayCallback2(H5PayGameActivity act) {
        this.activity = act;
    }

    @Override
    public void onResult(Boolean result, String error) {
        if (result) {
            GameUtils.execute(new StartupParamsTask(activity));
        } else {
            H5PayGameActivity.onStartupParamsFailed(activity);
        }
    }
}
