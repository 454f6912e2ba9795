// Plain stand-in for the GDT ad SDK (com.qq.e; not served here, not its code): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * Loads native template ads for one placement. There is no ad network here: loadAD always ends in
 * onNoAD (code {@link GDTADManager#ERROR_NO_FILL}, or {@link GDTADManager#ERROR_NOT_INITIALIZED}
 * without an app id).
 */
public class NativeExpressAD {
    private final ADSize adSize;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    /** Initialises the SDK with appId when that has not been done yet. */
    public NativeExpressAD(Context context, ADSize adSize, String appId, String posId, NativeExpressADListener listener) {
        this.adSize = adSize;
        this.listener = listener;
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(context, appId);
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** How video creatives play; applies to the ads loaded after this call. */
    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /** Requests up to count ads. */
    public void loadAD(int count) {
        final AdError error = GDTADManager.getInstance().isInitialized()
                ? new AdError(GDTADManager.ERROR_NO_FILL, "no ad filled")
                : new AdError(GDTADManager.ERROR_NOT_INITIALIZED, "SDK not initialized");
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(error);
                }
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> ads);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);
    }
}
