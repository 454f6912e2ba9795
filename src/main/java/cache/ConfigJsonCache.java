/*
 * Keeps a parsed JSONObject for each funcType and section pair, built from the string ConfigStore
 * returns, so repeated reads skip parsing. getJson serves cached objects and parses on a miss.
 * refreshCache, which runs after new configs are published, re-parses every cached key and then
 * drops keys whose config became empty. Both methods are synchronized on the class, so the
 * refreshing flag and cleanupKeys are only touched under that one monitor.
 */
package cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * caches the parsed `JSONObject` of each config entry,
 * so it isn't rebuilt on every read
 */
public class ConfigJsonCache {

    /**
     * Keys are funcType and section joined by a comma; for example 3 and "ad" give "3,ad".
     */
    public static HashMap<String, JSONObject> cache = new HashMap<>();
    public static boolean refreshing = false;
    public static List<String> cleanupKeys = new ArrayList<>();

    public synchronized static JSONObject getJson(Integer funcType, String section) {

        String key = funcType + "," + section;
        JSONObject json = cache.get(key);

        // reload if refreshing
        if (json == null || refreshing) {

            String jsonString = ConfigStore.getInstance().getConfigValue(funcType, section);

            if (TextUtils.isEmpty(jsonString)) {
                if (json != null) {
                    // Only a key that was already cached, which happens during a refresh, is
                    // queued. Removal waits until refreshCache finishes iterating the key set,
                    // since removing now would make its iterator throw
                    // ConcurrentModificationException.
                    cleanupKeys.add(key);
                }
                return null;
            }

            try {
                json = new JSONObject(jsonString);
                cache.put(key, json);
            } catch (JSONException e) {
                return null;
            }
        }

        return json;
    }

    public synchronized static void refreshCache() {

        cleanupKeys.clear();

        if (cache.size() > 0) {
            Set<String> keySet = cache.keySet();
            if (keySet.size() > 0) {
                Iterator<String> iter = keySet.iterator();
                // While this is set, getJson ignores cached objects and re-reads each key. Its put
                // replaces the value of an existing key without changing the map's structure, so
                // the iterator stays valid.
                refreshing = true;

                for (; iter.hasNext(); ) {
                    try {
                        // A key like "5," splits to just ["5"] because trailing empty strings are
                        // dropped, so length 1 maps back to an empty section. Sections containing
                        // commas give more parts and are skipped.
                        String[] tmp = iter.next().split(",");
                        if (tmp.length == 2) {
                            getJson(Integer.parseInt(tmp[0]), tmp[1]); // load new
                        } else if (tmp.length == 1) {
                            getJson(Integer.parseInt(tmp[0]), ""); // load new
                        }
                    } catch (Exception e) {
                        // don't bother
                    }
                }
            }
        }
        refreshing = false;

        // clean up
        if (cleanupKeys.size() > 0) {
            for (String k : cleanupKeys) {
                try {
                    cache.remove(k);
                } catch (Exception e) {
                    // don't bother
                }
            }
        }
    }

}
