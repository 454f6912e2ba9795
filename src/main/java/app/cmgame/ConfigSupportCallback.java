/*
 * Handles the config-support response. When it parses and reports success, a non-empty H5 pay URL
 * is saved under "h5pay_url"; an empty one leaves any earlier saved value in place. An unparseable
 * or unsuccessful response logs an error naming the request URL, and transport failures are
 * ignored.
 */
package app.cmgame;

import android.text.TextUtils;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;
import app.game.misc.HttpClient;
import app.game.misc.ResponseParser;
import app.util.StringUtils;

import com.cmcm.cmgame.gamedata.response.GetConfigSupportRes;

public final class ConfigSupportCallback implements HttpClient.HttpCallback
    {
        @Override
        public void onFailure(final Throwable t) {
        }

        @Override
        public void onSuccess(final String s) {
            final GetConfigSupportRes getConfigSupportRes = ResponseParser.parse(GetConfigSupportRes.class, s);
            if (getConfigSupportRes != null && getConfigSupportRes.isSuccessful()) {
                final String h5PayUrl = getConfigSupportRes.getH5PayUrl();
                BaseLogger.defaultInstance.info("gamesdk_ServiceRequest", StringUtils.concat("getConfigSupport h5PayUrl: ", h5PayUrl));
                if (!TextUtils.isEmpty((CharSequence)h5PayUrl)) {
                    GameUtils.putString("h5pay_url", h5PayUrl);
                }
            }
            else {
                BaseLogger.defaultInstance.error("gamesdk_ServiceRequest", StringUtils.appendTwo(StringUtils.newBuilder("getConfigSupport Request "), GameDataService.CONFIG_SUPPORT_URL, " error"));
            }
        }
    }
