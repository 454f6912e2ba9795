/*
 * Cache of full-screen video ads with a private constructor, so instances come only through
 * obtain, which asks the static POOL_FACTORY. The factory's create method builds a fresh cache
 * whenever the factory needs one.
 */
package app.ad.controller.cache;

import app.game.misc.PoolFactory;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdCache extends AdCachePool<TTFullScreenVideoAd> {
    public static final PoolFactory<FullScreenVideoAdCache> POOL_FACTORY = new PoolFactory<FullScreenVideoAdCache>() {
        @Override
        public FullScreenVideoAdCache create() {
            return new FullScreenVideoAdCache();
        }
    };

    private FullScreenVideoAdCache() {
    }

    public static FullScreenVideoAdCache obtain() {
        return POOL_FACTORY.acquire();
    }
}
