/*
 * Cache of reward video ads; the private constructor limits creation to obtain, which acquires
 * from POOL_FACTORY, whose create builds a fresh instance.
 */
package app.ad.controller.cache;

import app.game.misc.PoolFactory;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdCache extends AdCachePool<TTRewardVideoAd> {
    public static final PoolFactory<RewardVideoAdCache> POOL_FACTORY = new PoolFactory<RewardVideoAdCache>() {
        @Override
        public RewardVideoAdCache create() {
            return new RewardVideoAdCache();
        }
    };

    private RewardVideoAdCache() {
    }

    public static RewardVideoAdCache obtain() {
        return POOL_FACTORY.acquire();
    }
}
