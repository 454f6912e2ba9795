/*
 * Keeps a map from config id to shortcut settings (name, icon, title, game ids) read from the
 * "section_sdk_shortcut" cloud section, and finds which config a game belongs to. The single
 * instance is built lazily with double-checked locking. Building it registers the refresh listener
 * and then loads the map once. The listener only sets dirty; reloadConfigs rebuilds the map under
 * lock and clears that flag.
 */
package app.shortcut.game;

import telsalia.CloudConfigReader;
import app.game.sdk.cloud.cache.CacheRegistry;
import cache.ConfigJsonCache;
import callback.RefreshCallback;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShortcutConfigManager {
    /**
     * Volatile so that a thread passing the unlocked null check sees a fully built instance.
     */
    public static volatile ShortcutConfigManager instance;

    public Map<String, ShortcutConfig> configMap = new HashMap<>();
    public long lastConfigTime = 0;
    /**
     * Empty array used only as the monitor for reloadConfigs.
     */
    public final Byte[] lock = new Byte[0];
    public boolean dirty = false;

    public ShortcutConfigManager() {
        // The listener field is already set here, because Java runs field initializers before the
        // constructor body.
        CacheRegistry.getInstance().addListener(listener);
        reloadConfigs();
    }

    public static ShortcutConfigManager getInstance() {
        if (instance == null) {
            synchronized (ShortcutConfigManager.class) {
                if (instance == null) {
                    instance = new ShortcutConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 从配置中获取该game所在的config_id
     */
    public final String findConfigForGame(String gameid) {
        String newConfig = null;
        // If a game id appears in several configs, the last match in HashMap iteration order wins,
        // and that order is not defined.
        for (Map.Entry<String, ShortcutConfig> entry : configMap.entrySet()) {
            List<String> games = entry.getValue().games;
            if (games != null && games.contains(gameid)) {
                newConfig = entry.getKey();
            }
        }
        // Falls back to "default" only when that key was loaded; otherwise the result stays null.
        if (TextUtils.isEmpty(newConfig) && configMap.containsKey("default")) {
            newConfig = "default";
        }
        return newConfig;
    }

    public static final class ShortcutConfig {
        public String configName;
        public String icon;
        public String title;
        /**
         * 同一个shortcut_config 里的所有 game
         */
        public List<String> games;
    }

    /*********  config 配置更新监听 ********/
    public RefreshCallback listener = new RefreshCallback() {
        @Override
        public boolean onRefresh(int module, boolean statusChanged) {
            dirty = true;
            return false;
        }
    };

    public final void reloadConfigs() {
        synchronized (lock) {
            configMap.clear();
            int cfg = CloudConfigReader.DEFAULT_FLAG;
            JSONObject cached = ConfigJsonCache.getJson(3, "section_sdk_shortcut");
            long timeStamp = 0;
            if (cached != null) {
                try {
                    timeStamp = cached.optLong("config_time", 0);
                } catch (Exception e) {
                }
            }
            // config_time is in seconds and is turned into milliseconds here, e.g. 1500 gives
            // 1500000; a missing cache gives 0.
            lastConfigTime = timeStamp * 1000L;

            String configs = CloudConfigReader.getString(3, "section_sdk_shortcut", "configs", "");
            // configs is a comma list of ids, e.g. "a,b". Each id is looked up as its own key for
            // the name, and as id_games, id_icon and id_title for the rest.
            String[] sConfigs = configs.split(",");
            for (String sConfig : sConfigs) {
                if (!TextUtils.isEmpty(sConfig)) {
                    String configName = CloudConfigReader.getString(3, "section_sdk_shortcut", sConfig, "");
                    if (TextUtils.isEmpty(configName)) {
                        // 如果configName为空说明没有配置该id
                        continue;
                    }
                    String games = CloudConfigReader.getString(3, "section_sdk_shortcut", sConfig + "_games", "");
                    String icon = CloudConfigReader.getString(3, "section_sdk_shortcut", sConfig + "_icon", "");
                    String title = CloudConfigReader.getString(3, "section_sdk_shortcut", sConfig + "_title", "");
                    ShortcutConfig shortcutBean = new ShortcutConfig();
                    shortcutBean.configName = configName;
                    shortcutBean.icon = icon;
                    shortcutBean.title = title;
                    // An empty games value splits into one empty string, so the list then holds
                    // [""] rather than nothing.
                    String[] sGames = games.split(",");
                    // Copied into an ArrayList so the list can be changed, unlike the fixed-size
                    // Arrays.asList view.
                    shortcutBean.games = new ArrayList<>(Arrays.asList(sGames));
                    configMap.put(sConfig, shortcutBean);
                }
            }
            dirty = false;
        }
    }
}
