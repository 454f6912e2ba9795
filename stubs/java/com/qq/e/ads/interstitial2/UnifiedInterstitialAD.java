// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * One interstitial placement. There is no ad network here: loadAD always ends in onNoAD (code
 * {@link GDTADManager#ERROR_NO_FILL}, or {@link GDTADManager#ERROR_NOT_INITIALIZED} without an app
 * id), so show has nothing to display. After destroy no callback is made.
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private volatile boolean destroyed;

    /** Initialises the SDK with appId when that has not been done yet. */
    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(activity, appId);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void loadAD() {
        final AdError error = GDTADManager.getInstance().isInitialized()
                ? new AdError(GDTADManager.ERROR_NO_FILL, "no ad filled")
                : new AdError(GDTADManager.ERROR_NOT_INITIALIZED, "SDK not initialized");
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onNoAD(error);
                }
            }
        });
    }

    /** Nothing is ever received here, so there is nothing to show. */
    public void show() {
    }

    public void destroy() {
        destroyed = true;
    }
}
