/*
 * Holds one process-wide NativeAdManager, created lazily with double-checked locking, whose
 * controller field lets callers share a single NativeAdController.
 */
package cmgame.sdk.ads.nativead;

public class NativeAdManager {
    /**
     * volatile makes the fully built instance visible to threads that skip the lock.
     */
    public static volatile NativeAdManager instance;
    public NativeAdController controller = null;

    public static NativeAdManager getInstance() {
        if (instance == null) {
            synchronized (NativeAdManager.class) {
                if (instance == null) {
                    instance = new NativeAdManager();
                }
            }
        }
        return instance;
    }
}
