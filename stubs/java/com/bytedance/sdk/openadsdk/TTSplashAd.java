// Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk; not served here, not its code): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** A loaded splash ad, handed to SplashAdListener.onSplashAdLoad. */
public interface TTSplashAd {
    /** The view to add to the splash container. */
    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        /** The user skipped the splash. */
        void onAdSkip();

        /** The splash countdown ran out. */
        void onAdTimeOver();
    }
}
