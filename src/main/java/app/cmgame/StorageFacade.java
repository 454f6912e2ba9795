package app.cmgame;

import java.util.HashMap;
import java.util.Map;

import app.game.misc.AdConfigHolder;
import app.game.misc.HttpClient;
import app.stats.GameUtils;

/** The game module's stored values and cloud config, and the request of its ad config. */
public class StorageFacade {
    public static final String AD_CONFIG_URL = "/xyx_sdk/config/ad";

    public static void putLong(String key, long value) {
        GameUtils.putLong(key, value);
    }

    /** A cloud config value of the section, or the default when it isn't set. */
    public static <T> T getConfig(String section, String key, T defaultValue, Class<T> type) {
        return GameUtils.getConfig(section, key, defaultValue, type);
    }

    /** Asks the server for the ad config. */
    public static void fetchAdConfig(HttpClient.HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("app_id", AdConfigHolder.getAppId());
        HttpClient.post(AD_CONFIG_URL, params, callback);
    }
}
