/*
 * Runnable that either loads the game page with tracking parameters or handles an invalid game
 * token. With a valid token it takes the activity's gameUrl and appends parameters in this order:
 * vconsole (debug mode only), cn, uid, xaid, brand, model, api_level and game_token. It then loads
 * the finished URL into the activity's gameWebView. With an invalid token it reports the error and
 * asks the user to refresh.
 */
package cmgame.sdk.ads.nativead;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import app.cmgame.AccountManager;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.game.misc.AdHelper;
import app.game.misc.DebugSettings;
import app.stats.TokenErrorEvent;
import app.util.StringUtils;

import com.cmcm.cmgame.activity.H5GameActivity;

public class GameUrlLoader implements Runnable {
    public final H5GameActivity activity;
    public final String gameToken;
    public final Context context;
    public final String toastMessage;

    public GameUrlLoader(H5GameActivity activity, String gameToken, Context context, String toastMessage) {
        this.activity = activity;
        this.gameToken = gameToken;
        this.context = context;
        this.toastMessage = toastMessage;
    }

    @Override
    public void run() {
        String apiLevel;
        if (DebugSettings.isValidGameToken(this.gameToken)) {
            String url = this.activity.gameUrl;
            Context appContext = AdConfigHolder.getContext();
            if (DebugSettings.isDebugMode()) {
                url = DebugSettings.appendParam(url, "vconsole", "true");
            }
            // Each appendParam call takes the previous result, so the parameter order in the final
            // URL follows the order of these calls.
            String withChannel = DebugSettings.appendParam(url, "cn", AdConfigHolder.getChannel());
            long uid = AdConfigHolder.getUid();
            String withUid = DebugSettings.appendParam(withChannel, "uid", Long.toString(uid));
            String withXaid = DebugSettings.appendParam(withUid, "xaid", AdHelper.getXaid(appContext));
            String withDevice = DebugSettings.appendParam(DebugSettings.appendParam(withXaid, "brand", AdHelper.getBrand()), "model", AdHelper.getModel());
            try {
                // If reading the SDK level throws, api_level is sent as "0" so the URL is still
                // built.
                apiLevel = Integer.toString(Build.VERSION.SDK_INT);
            } catch (Exception e) {
                apiLevel = "0";
            }
            String withApiLevel = DebugSettings.appendParam(withDevice, "api_level", apiLevel);
            // game_token is appended last, after all device and account parameters.
            String finalUrl = DebugSettings.appendParam(withApiLevel, "game_token", this.gameToken);
            BaseLogger.defaultInstance.info("gamesdk_h5gamepage", StringUtils.concat("loadUrl url => ", finalUrl));
            this.activity.gameWebView.loadUrl(finalUrl);
            return;
        }
        // Invalid token path: reports the error with the uid, calls showRefreshNotifyView(true) and shows
        // toastMessage briefly (duration 0 is Toast.LENGTH_SHORT).
        long uid = AccountManager.Holder.INSTANCE.getUid2();
        TokenErrorEvent event = new TokenErrorEvent();
        event.reportError(6, 4, "Invalid GameToken", StringUtils.concat("uid:", Long.toString(uid)), "");
        this.activity.showRefreshNotifyView(true);
        Toast.makeText(this.context, this.toastMessage, 0).show();
    }
}
