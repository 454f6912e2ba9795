// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * A banner view the app adds to its layout. There is no ad network here: loadAD always ends in
 * onNoAD (code {@link GDTADManager#ERROR_NO_FILL}, or {@link GDTADManager#ERROR_NOT_INITIALIZED}
 * without an app id) and the view stays empty. After destroy no callback is made.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;
    private volatile boolean destroyed;

    /** Initialises the SDK with appId when that has not been done yet. */
    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(activity, appId);
        }
    }

    private static void postMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void loadAD() {
        final AdError error = GDTADManager.getInstance().isInitialized()
                ? new AdError(GDTADManager.ERROR_NO_FILL, "no ad filled")
                : new AdError(GDTADManager.ERROR_NOT_INITIALIZED, "SDK not initialized");
        postMain(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onNoAD(error);
                }
            }
        });
    }

    /** Stops further callbacks and empties the view. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
