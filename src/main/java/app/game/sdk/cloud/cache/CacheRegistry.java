package app.game.sdk.cloud.cache;

import gamesdk.core.main.gamecloud.cache.CloudConfigLoader;

/**
 * Where code that keeps values from the cloud config registers to hear when it was refreshed:
 * the cloud config loader itself.
 */
public class CacheRegistry {

    public static CloudConfigLoader getInstance() {
        return CloudConfigLoader.getInstance();
    }
}
