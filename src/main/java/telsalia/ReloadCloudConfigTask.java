/*
 * Loads cloud config from the local file named by CloudConfigLoader.getSource, but only while
 * ConfigStore holds no configs. The emptiness check and the parse both run under the store's lock,
 * so two tasks cannot both pass the check and parse at the same time.
 */
package telsalia;

import app.cyratra.utils.FenroNiaUtils;
import gamesdk.core.main.gamecloud.cache.CloudConfigLoader;
import cache.ConfigStore;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.NamedTask;

import org.json.JSONObject;

/**
 * 配置为空时从本地来源重新加载云配置
 */
public final class ReloadCloudConfigTask implements NamedTask {

    @Override
    public void run() {
        ConfigStore configStore = ConfigStore.getInstance();

        synchronized (configStore.lock) {

            if (configStore.configsByType.size() > 0) {
                BaseLogger.defaultInstance.debug("CloudConfig", "cfg already populated : " + configStore.configsByType.size());
                return;
            }

            String p = CloudConfigLoader.getSource();
            BaseLogger.defaultInstance.debug("CloudConfig", "realod data from " + p);

            JSONObject cloudData = FenroNiaUtils.loadJsonFile(p);
            // If the loaded object is null or empty, parseCloudData returns 0 and the store stays
            // empty.
            configStore.parseCloudData(cloudData);
        }
    }

    @Override
    public String getName() {
        return "reloadcloudcfg";
    }
}
