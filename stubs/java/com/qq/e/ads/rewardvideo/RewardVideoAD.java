// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * One reward video placement. loadAD fetches an ad (see {@link GDTADManager#fill}); a loaded ad can
 * be shown once before it expires, 30 minutes after loading (on the SystemClock.elapsedRealtime
 * clock). Showing plays it through at once: onADShow, onADExpose, onVideoComplete, onReward,
 * onADClose. A show with nothing loaded, after expiry or a second time reports onError.
 */
public class RewardVideoAD {
    /** Error code of a show with no loaded, unshown, unexpired ad. */
    public static final int ERROR_NOT_READY = 4014;

    private static final long EXPIRE_MILLIS = 30L * 60L * 1000L;

    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    /** For an SDK already initialised through GDTADManager.initWith. */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Initialises the SDK with appId when that has not been done yet. */
    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this(context, posId, listener);
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(context, appId);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private void error(final int code, final String message) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(new AdError(code, message));
                }
            }
        });
    }

    /** Requests a new ad; a loaded but unshown one is replaced. */
    public void loadAD() {
        loaded = false;
        shown = false;
        if (!GDTADManager.getInstance().isInitialized()) {
            error(GDTADManager.ERROR_NOT_INITIALIZED, "SDK not initialized");
            return;
        }
        if (!GDTADManager.fill || TextUtils.isEmpty(posId)) {
            error(GDTADManager.ERROR_NO_FILL, "no ad filled");
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                expireTimestamp = SystemClock.elapsedRealtime() + EXPIRE_MILLIS;
                if (listener != null) {
                    listener.onADLoad();
                    listener.onVideoCached();
                }
            }
        });
    }

    /** Shows the loaded ad over the activity given at construction. */
    public void showAD() {
        if (!loaded || shown || SystemClock.elapsedRealtime() >= expireTimestamp) {
            error(ERROR_NOT_READY, "no ad ready to show");
            return;
        }
        shown = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADShow();
                    listener.onADExpose();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onVideoComplete();
                    listener.onReward();
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADClose();
                }
            }
        });
    }

    /** Shows the loaded ad over the given activity. */
    public void showAD(Activity activity) {
        showAD();
    }

    public boolean hasShown() {
        return shown;
    }

    /** When the loaded ad expires, on the SystemClock.elapsedRealtime clock; 0 before a load. */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }
}
