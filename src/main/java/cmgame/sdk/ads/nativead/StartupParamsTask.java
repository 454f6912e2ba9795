/*
 * Background task, named "getGameStartupParams", that sends a request built by the pay-game
 * activity to the startup-params URL. On a non-empty answer, it loads the activity's game URL with
 * those parameters appended, on the UI thread. A null or unsuccessful response, empty parameters,
 * or an exception thrown in run all end in H5PayGameActivity.onStartupParamsFailed.
 */
package cmgame.sdk.ads.nativead;

import app.gamedata.cache.StartupParams;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.HttpClient;
import app.game.misc.NamedTask;
import app.cmgame.misc.UrlUtils;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.activity.H5PayGameActivity;
import com.cmcm.cmgame.gamedata.response.GetStartupParamsRes;

public class StartupParamsTask implements NamedTask {
    public final H5PayGameActivity activity;

    public StartupParamsTask(H5PayGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "getGameStartupParams";
    }

    @Override
    public void run() {
        try {
            String requestBody = H5PayGameActivity.buildStartupParamsRequest(activity);
            // The same body goes to buildParams and is also sent as the request body; the class
            // argument selects the type the response is parsed into.
            GetStartupParamsRes res = HttpClient.request(StartupParams.startupParamsUrl, HttpClient.buildParams(requestBody), null, requestBody, GetStartupParamsRes.class);
            if (res == null || !res.isSuccessful()) {
                Log.e("gamesdk_h5paygame", "getGameStartupParams fail");
                H5PayGameActivity.onStartupParamsFailed(activity);
                return;
            }
            Log.i("gamesdk_h5paygame", "getGameStartupParams success");
            // If getData returns null, this line throws, and the catch below turns that into a
            // failure report.
            final String startupParams = res.getData().getStartupParams();
            if (!TextUtils.isEmpty(startupParams)) {
                Log.i("gamesdk_h5paygame", "getGameStartupParams success startupParams: " + startupParams);
                // WebView calls must run on the UI thread, so the load is posted there. Exceptions
                // inside that runnable are not caught by this try.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Drops any pending message with code 1 from the activity's handler before
                        // the page is loaded.
                        activity.handler.removeMessages(1);
                        String url = activity.gameUrl;
                        if (!TextUtils.isEmpty(startupParams)) {
                            url = UrlUtils.appendParams(url, startupParams);
                        }
                        BaseLogger.defaultInstance.info("gamesdk_h5paygame", "loadUrl url => " + url);
                        activity.gameWebView.loadUrl(url);
                    }
                });
            } else {
                Log.i("gamesdk_h5paygame", "getGameStartupParams success params is null");
                H5PayGameActivity.onStartupParamsFailed(activity);
            }
        } catch (Exception e) {
            Log.e("gamesdk_h5paygame", "getGameStartupParams error", e);
            H5PayGameActivity.onStartupParamsFailed(activity);
        }
    }
}
