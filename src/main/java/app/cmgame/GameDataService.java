/*
 * Sends two requests to data services. fetchRelatedGames caches related games in
 * AdConfigStore.relatedGamesMap and asks the recommend service only on a cache miss.
 * reportTotalPlayTime posts a game's data unless the setting turns it off. Both send a JSON body
 * whose "common" entry comes from CommonParams, and neither returns a result to the caller.
 */
package app.cmgame;

import android.text.TextUtils;

import app.ad.controller.AdConfigStore;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.game.misc.AdHelper;
import app.game.misc.HttpClient;
import app.game.misc.ResponseParser;
import app.util.StringUtils;

import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.cmcm.cmgame.gamedata.response.GetGameRelatedGamesRes;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDataService
{
    /**
     * Read once at class initialization; ConfigSupportCallback quotes it in its error log.
     */
    public static final String CONFIG_SUPPORT_URL      = AdConfigHolder.getBaseUrl() + "/xyx_sdk/config/support";

    /**
     * s goes into "scene" and s2 into "last_played_game". s2 also takes priority as the cache key.
     */
    public static void fetchRelatedGames(final String s, final String s2) {
        List<CmRelatedGameBean> relatedGames;
        // The key rule (s2 when non-empty, else s) matches the one used when storing, so a
        // completed fetch is found by the next call with the same arguments.
        if (!TextUtils.isEmpty((CharSequence)s2)) {
            relatedGames = AdConfigStore.getRelatedGames(s2);
        }
        else {
            relatedGames = AdConfigStore.getRelatedGames(s);
        }
        // On a cache hit the method only logs and returns without a request.
        if (relatedGames != null && !relatedGames.isEmpty()) {
            final String compositeCounter = StringUtils.concatAll("getGameRecommendRelatedData scene: ", s, " gameId: ", s2);
            BaseLogger.defaultInstance.debug("gamesdk_ServiceRequest", compositeCounter);
            return;
        }
        final JSONObject post = new JSONObject();
        try {
            // A JSONException is only printed; the request still goes out with whatever fields
            // were added before it.
            post.put("common", new CommonParams.Builder().build());
            post.put("scene", (Object)s);
            if (!TextUtils.isEmpty((CharSequence)s2)) {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("last_played_game", (Object)s2);
                post.put("scene_params", (Object)jsonObject);
            }
            // Asks the service for 8 related games.
            post.put("count", 8);
            post.put("x", (Object)AdHelper.getDeviceParam(AdConfigHolder.getContext()));
        }
        catch (JSONException e2) {
            e2.printStackTrace();
        }
        HttpClient.post("http://recommend.example/xyx-personalize/recommend/related_games", RequestBody.create(HttpClient.JSON_TYPE, post.toString()), new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(final String response) {
                final GetGameRelatedGamesRes getGameRelatedGamesRes = ResponseParser.parse(GetGameRelatedGamesRes.class, response);
                // Only a non-empty list is cached. An empty result leaves the key absent, so the
                // next call asks again.
                if (getGameRelatedGamesRes != null && getGameRelatedGamesRes.isSuccessful()) {
                    final List<CmRelatedGameBean> cmRelatedGameInfo = getGameRelatedGamesRes.getCmRelatedGameInfo();
                    if (cmRelatedGameInfo != null && cmRelatedGameInfo.size() > 0) {
                        String compositeCounter = StringUtils.newBuilder("getGameRecommendRelatedData success and scene: ").append(s).toString();
                        BaseLogger.defaultInstance.info("gamesdk_ServiceRequest", compositeCounter);
                        if (!TextUtils.isEmpty((CharSequence)s2)) {
                            compositeCounter = s2;
                            // The map write is synchronized on AdConfigStore.class.
                            synchronized (AdConfigStore.class) {
                                AdConfigStore.relatedGamesMap.put(compositeCounter, cmRelatedGameInfo);
                            }
                        }
                        else {
                            compositeCounter = s;
                            synchronized (AdConfigStore.class) {
                                AdConfigStore.relatedGamesMap.put(compositeCounter, cmRelatedGameInfo);
                            }
                        }
                    }
                }
                else {
                    final String compositeCounter = StringUtils.newBuilder("getGameRecommendRelatedData error and scene: ").append(s).toString();
                    BaseLogger.defaultInstance.error("gamesdk_ServiceRequest", compositeCounter);
                }
            }

            // Transport failures are dropped silently; the cache stays empty for this key.
            @Override
            public void onFailure(final Throwable t) {
            }
        });
    }

    /**
     * s is sent as "game_id", and s2 must be JSON object text. If s2 fails to parse, the exception
     * is logged and nothing is sent.
     */
    public static void reportTotalPlayTime(final String s, final String s2) {
        // AdConfigHolder.playTimeReportEnabled turns the report off entirely.
        if (!AdConfigHolder.playTimeReportEnabled) {
            BaseLogger.defaultInstance.warn("gamesdk_GameData", "reportTotalPlayTime => Ignore for setting");
            return;
        }
        try {
            final JSONObject post = new JSONObject();
            post.put("common", new CommonParams.Builder().build());
            post.put("game_id", (Object)s);
            post.put("game_data", (Object)new JSONObject(s2));
            HttpClient.post("https://gamedata.example/xyxjili/gamedata/report", RequestBody.create(HttpClient.JSON_TYPE, post.toString()), new HttpClient.HttpCallback() {
                @Override
                public void onFailure(final Throwable t) {
                    BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "reportTotalPlayTime onFailure: ", t);
                }

                @Override
                public void onSuccess(final String s) {
                    final String concat = StringUtils.concat("reportTotalPlayTime onSuccess: ", s);
                    BaseLogger.defaultInstance.debug("gamesdk_GameData", concat);
                }
            });
        }
        catch (Exception ex) {
            BaseLogger.defaultInstance.errorWithThrowable("gamesdk_GameData", "reportTotalPlayTime error", ex);
        }
    }
}
