/*
 * Holds the latest cloud configuration as func_type to section to a sorted list of entries,
 * published as a single volatile map. parseCloudData builds a new map from the "data" array, sorts
 * each list, swaps the map in and then has ConfigJsonCache re-parse its cached sections.
 * getConfigValue reads the first entry's raw data for a pair. One process-wide instance comes from
 * getInstance, and lock lets callers such as ReloadCloudConfigTask run a check and a load as one
 * step.
 */
package cache;

import com.cmcm.cmgame.cloud.config.CloudConfigEntity;
import app.cmgame.sdk.logging.local.BaseLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用来保存拉取后的配置信息
 */
public class ConfigStore {

    public final Object lock = new Object();

    // func_type -> section -> 配置项列表
    public volatile ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<CloudConfigEntity>>> configsByType = new ConcurrentHashMap<>();

    public static volatile ConfigStore instance = null;

    /**
     * Double-checked locking relies on instance being volatile, so a thread never sees a reference
     * to a partly constructed store.
     */
    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the data of the first entry in the section's list, or an empty string when the type,
     * the section or the data is missing. ConcurrentHashMap lookups throw NullPointerException for
     * a null type, or for a null section once the type is found.
     */
    public String getConfigValue(Integer type, String section) {
        List<CloudConfigEntity> valueEntities = new ArrayList<>();
        List<CloudConfigEntity> entities = null;
        ConcurrentHashMap<String, List<CloudConfigEntity>> tmp = configsByType.get(type);
        if (tmp != null) {
            entities = new ArrayList<>();
            List<CloudConfigEntity> temp = tmp.get(section);
            if (temp != null) {
                entities.addAll(temp);
            }
            if (entities.size() <= 0) {
                entities = null;
            }
        }
        if (entities != null) {
            valueEntities.addAll(entities);
        }

        if (valueEntities.size() < 1) return "";

        CloudConfigEntity entity = valueEntities.get(0); // 列表已在解析时排序
        if (entity != null && entity.data != null) {
            return entity.data;
        }

        return "";
    }

    /**
     * 解析云端传来的数据并转成统一的配置
     */
    public final int parseCloudData(JSONObject object) {

        // A null or empty object returns 0 and leaves the current configs as they are.
        if (object == null || object.length() == 0) {
            return 0;
        }

        // Snapshot used to restore the old configs when "data" is empty or parsing throws. New
        // configs are built aside and published in one assignment, so readers never see them partly built.
        final ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<CloudConfigEntity>>> tmp = new ConcurrentHashMap<>(configsByType); // 备份
        final ConcurrentHashMap<Integer, ConcurrentHashMap<String, List<CloudConfigEntity>>> parsed = new ConcurrentHashMap<>();

        try {
            BaseLogger.defaultInstance.debug("CloudConfig", "start to parse datas:");
            // getJSONArray throws when "data" is absent or not an array; the catch below then
            // restores the snapshot and returns 0.
            JSONArray jsonArray = object.getJSONArray("data");
            if (jsonArray == null || jsonArray.length() < 1) {
                BaseLogger.defaultInstance.debug("CloudConfig", "jsonArray data invalid");
                configsByType = tmp;
                return 0;
            }

            int total = 0;

            for (int index = 0; index < jsonArray.length(); ++index) {
                JSONObject jObject = jsonArray.getJSONObject(index);
                // optInt and optString fall back to 0 and "", so an entry lacking func_type or
                // section is grouped under type 0 or section "". Two entries with func_type 3 and
                // section "ad" end up in one list of two.
                ConcurrentHashMap<String, List<CloudConfigEntity>> g
                        = parsed.get(jObject.optInt("func_type"));
                if (g == null) {
                    g = new ConcurrentHashMap<>(1);
                }
                String sec = jObject.optString("section");
                List<CloudConfigEntity> entities = g.get(sec);
                if (entities == null) {
                    entities = new ArrayList<>();
                }

                CloudConfigEntity entity = new CloudConfigEntity();
                entity.funcType = jObject.optInt("func_type");
                entity.priority = jObject.optInt("priority");
                entity.section = sec;
                // get throws if "key_value" is missing, which aborts the whole parse and keeps the
                // old configs. Whatever JSON type the value has, it is stored as text.
                entity.data = jObject.get("key_value").toString();

                entities.add(entity);

                BaseLogger.defaultInstance.debug("CloudConfig", entity.section);

                g.put(sec, entities);

                parsed.put(jObject.optInt("func_type"), g);

                total++;
            }

            // sort
            for (Integer type : parsed.keySet()) {
                ConcurrentHashMap<String, List<CloudConfigEntity>> g = parsed.get(type);
                if (g == null) {
                    continue;
                }
                for (String sec : g.keySet()) {
                    List<CloudConfigEntity> l = g.get(sec);
                    if (l != null && l.size() > 1) {
                        // Sorting uses CloudConfigEntity's natural order. getConfigValue takes
                        // element 0 of each list, so this order decides which entry wins.
                        Collections.sort(l);
                        g.put(sec, l);
                    }
                }
                parsed.put(type, g);
            }
            configsByType = parsed;

            // The refresh runs only after configsByType is replaced, so cached sections are
            // re-parsed from the new entries. total counts every array element, not distinct
            // sections.
            ConfigJsonCache.refreshCache();
            return total;
        } catch (Exception e) {
            BaseLogger.defaultInstance.errorWithThrowable("CloudConfig", "parse datas failed", e);
        }

        configsByType = tmp;
        return 0;
    }

}
