// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

/**
 * Process-wide SDK state: the app id and context given at init.
 * <p>
 * There is no ad network here, so the stand-in's ad classes answer each request themselves, later
 * on the main thread, through the app's listener. Reward videos follow {@link #fill}: true (the
 * default) loads an ad whose show reports show, exposure, video complete, reward and close, so the
 * app's reward flows complete; false reports onError({@link #ERROR_NO_FILL}, "no ad filled").
 * Interstitials, banners and native templates always report onNoAD({@link #ERROR_NO_FILL}). A
 * request made before any app id is known reports {@link #ERROR_NOT_INITIALIZED}.
 */
public class GDTADManager {

    /** True: reward video requests are filled (default). False: every request reports no ad. */
    public static volatile boolean fill = true;

    /** Error code reported when no ad is available. */
    public static final int ERROR_NO_FILL = 5004;
    /** Error code reported when the SDK was never given an app id. */
    public static final int ERROR_NOT_INITIALIZED = 2003;

    private static final GDTADManager INSTANCE = new GDTADManager();

    private volatile Context appContext;
    private volatile String appId;

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context and app id; false (and no change) when either is missing. */
    public synchronized boolean initWith(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
        this.appId = appId;
        return true;
    }

    public boolean isInitialized() {
        return appContext != null && !TextUtils.isEmpty(appId);
    }
}
