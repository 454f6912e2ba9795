/*
 * Keeps at most three ads with a 35-minute lifetime, using per-object locking on the public
 * methods. put ignores null and refuses new ads once three are held, recording each insertion time
 * under the ad's hashCode. acquire first evicts expired ads, then returns the oldest without
 * removing it; callers remove it with release.
 */
package app.ad.controller.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AdCachePool<T> {

    public static final long TTL_MILLIS = TimeUnit.MINUTES.toMillis(35);

    public List<T> cachedAds = new ArrayList<>();
    /**
     * Keyed by hashCode, so two held ads with equal hash codes share one timestamp, and the later
     * put overwrites it.
     */
    public Map<Integer,Long> adTimestamps = new HashMap<>();

    public synchronized void put(T ad) {
        // size > 2 allows adds at sizes 0, 1 and 2, so the limit is three ads.
        if (ad == null || cachedAds.size() > 2) {
            return;
        }
        cachedAds.add(ad);
        adTimestamps.put(ad.hashCode(), System.currentTimeMillis());
    }

    public synchronized T acquire() {
        // 自动清除过期广告
        evictExpired();
        return cachedAds.size() > 0 ? cachedAds.get(0) : null;
    }

    public synchronized void release(T obj) {
        if (obj == null) {
            return;
        }
        cachedAds.remove(obj);
        adTimestamps.remove(obj.hashCode());
    }

    /**
     * Not synchronized itself; when reached through acquire it runs under the caller's lock. An ad
     * put at time t is evicted by any acquire at t + 35 minutes or later.
     */
    public final void evictExpired() {
        if (cachedAds == null || cachedAds.size() == 0) {
            return;
        }
        // Expired ads are collected first because removing from cachedAds while iterating it would
        // throw ConcurrentModificationException.
        List<T> expired = new ArrayList<>();
        for (T ad : cachedAds) {
            final Long ts = adTimestamps.get(ad.hashCode());
            // An ad without a recorded timestamp never expires here.
            if (ts != null) {
                final long now = System.currentTimeMillis();
                final long delta = now - ts;
                if (delta >= TTL_MILLIS) {
                    expired.add(ad);
                }
            }
        }
        for (T item : expired) {
            release(item);
        }
    }
}
