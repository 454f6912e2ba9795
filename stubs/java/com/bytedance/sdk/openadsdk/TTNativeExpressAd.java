// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/** A loaded template (express) ad: render it, then place or show the rendered view. */
public interface TTNativeExpressAd {

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    /** Renders the template; the result comes through onRenderSuccess / onRenderFail. */
    void render();

    /** Shows a rendered interstitial template over the activity. */
    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        /** The rendered view and its size in dp. Listeners that never render may leave it out. */
        default void onRenderSuccess(View view, float width, float height) {
        }
    }
}
