/*
 * HTTP callback for reporting total play time. A success is ignored, and a failure is only logged
 * under the activity's tag along with the throwable.
 */
package cmgame.sdk.ads.nativead;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.HttpClient;

import com.cmcm.cmgame.activity.BaseH5GameActivity;

public class ReportTimeCallback implements HttpClient.HttpCallback {
    public final BaseH5GameActivity activity;

    public ReportTimeCallback(BaseH5GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
    }

    @Override
    public void onFailure(Throwable error) {
        String tag = this.activity.tag;
        BaseLogger.defaultInstance.errorWithThrowable(tag, "reportTotalPlayTime onFailure: ", error);
    }
}
