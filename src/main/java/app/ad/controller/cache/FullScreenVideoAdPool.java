/*
 * Pool of full-screen video ads built the same way: the private constructor leaves obtain as the
 * only entry point, and it delegates to POOL_FACTORY, whose create supplies new instances.
 */
package app.ad.controller.cache;

import app.game.misc.PoolFactory;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdPool extends AdCachePool<TTFullScreenVideoAd> {
    public static final PoolFactory<FullScreenVideoAdPool> POOL_FACTORY = new PoolFactory<FullScreenVideoAdPool>() {
        @Override
        public FullScreenVideoAdPool create() {
            return new FullScreenVideoAdPool();
        }
    };

    private FullScreenVideoAdPool() {
    }

    public static FullScreenVideoAdPool obtain() {
        return POOL_FACTORY.acquire();
    }
}
