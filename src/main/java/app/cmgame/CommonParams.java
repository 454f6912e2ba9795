/*
 * Builds the shared "common" JSON of the game module's requests. Each build call reads the app and
 * user ids from AdConfigHolder and the OS and device facts from Build, and returns a new object.
 */
package app.cmgame;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import app.game.misc.AdConfigHolder;

/** The "common" part of the game module's requests: who asks, from which app and device. */
public class CommonParams {

    public static class Builder {
        public JSONObject build() {
            JSONObject common = new JSONObject();
            // JSONException is checked, so it is wrapped in an IllegalStateException. This lets
            // build be called without a try block, but a failure surfaces as a crash.
            try {
                common.put("app_id", AdConfigHolder.getAppId());
                common.put("channel", AdConfigHolder.getChannel());
                common.put("uid", AdConfigHolder.getUid());
                common.put("account_id", AdConfigHolder.getAccountId());
                common.put("os", "android");
                common.put("os_version", Build.VERSION.RELEASE);
                common.put("brand", Build.BRAND);
                common.put("model", Build.MODEL);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return common;
        }
    }
}
