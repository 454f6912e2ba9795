/*
 * Lazily created singleton holding the "first" folder under the app's data directory and a map of
 * game keys restored from the ";"-separated "LRU_GAMELIST" setting. getInstance uses
 * double-checked locking on the volatile field, so the constructor, which needs MiniGameState's
 * context, runs at most once.
 */
package app.game.misc;

import android.content.Context;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.GameUtils;
import app.util.StringUtils;

public class FirstPacketCache {
    public String cacheDir;
    public static volatile FirstPacketCache instance;
    public LruMap<String, String> lruCache;

    public static FirstPacketCache getInstance() {
        if (instance == null) {
            synchronized (FirstPacketCache.class) {
                if (instance == null) {
                    instance = new FirstPacketCache();
                }
            }
        }
        return instance;
    }

    public FirstPacketCache() {
        Context context = MiniGameState.getContext();
        cacheDir = StringUtils.join(context.getApplicationInfo().dataDir, "/", "first");
        // Each key is stored as its own value, so the map serves as an ordered set of names.
        lruCache = new LruMap<>(10);
        String LRU_GAMELIST = GameUtils.getString("LRU_GAMELIST", "");
        // Both the default "" and doubled separators such as "a;;b" produce empty pieces, which
        // are skipped.
        for (String key : LRU_GAMELIST.split(";")) {
            if (key.isEmpty()) {
                continue;
            }
            lruCache.put(key, key);
        }
        BaseLogger.defaultInstance.debug("FirstPacketLRU", StringUtils.newBuilder("init: ").append(lruCache.toString()).toString());
    }

}
