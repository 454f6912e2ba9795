/*
 * Handles the ad-config HTTP response. A non-empty body is parsed into CmGameAdConfig, flagged as
 * remote, passed to AdConfigStore and written raw to a JSON file in the cache directory. Transport
 * failures are ignored, and any exception while parsing, storing or writing is logged.
 */
package app.cmgame;

import android.text.TextUtils;

import app.ad.controller.AdConfigStore;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.game.misc.DebugSettings;
import app.game.misc.HttpClient;
import app.game.misc.PathUtils;
import app.game.misc.ResponseParser;

import com.cmcm.cmgame.gamedata.bean.CmGameAdConfig;

public final class AdConfigCallback implements HttpClient.HttpCallback
    {
        @Override
        public void onFailure(final Throwable t) {
        }

        @Override
        public void onSuccess(final String str) {
            try {
                // A null body throws here and is handled by the catch block below.
                BaseLogger.defaultInstance.info("gamesdk_GameData", "getGameAdConfigData got response:" + str.length());
                if (!TextUtils.isEmpty((CharSequence)str)) {
                    final CmGameAdConfig adConfig = ResponseParser.parse(CmGameAdConfig.class, str);
                    adConfig.setFromRemote(true);
                    AdConfigStore.updateAdConfig(adConfig);

                    final StringBuilder sb = new StringBuilder();
                    // The file path is the cache directory with a trailing separator plus a fixed
                    // file name, so each successful response overwrites the previous copy.
                    sb.append(PathUtils.withTrailingSeparator(DebugSettings.getCacheDir(AdConfigHolder.getContext()).getPath()));
                    sb.append("cmgamenet_ad_config.json");
                    DebugSettings.writeFile(sb.toString(), str);
                }
            }
            catch (Exception ex) {
                BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "GetGameAdConfigData error", ex);
            }
        }
    }
