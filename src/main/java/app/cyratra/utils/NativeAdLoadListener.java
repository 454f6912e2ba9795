/*
 * Handles a native express ad load by rendering only the first returned ad, with
 * RenderSuccessListener attached to capture its view.
 */
package app.cyratra.utils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class NativeAdLoadListener extends AdManager.ExpressErrorListener {
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        boolean empty = true;
        if (list != null && !list.isEmpty()) {
            empty = false;
        }
        // A null or empty list ends here without rendering anything.
        if (empty) {
            return;
        }
        TTNativeExpressAd ad = list.get(0);
        ad.setExpressInteractionListener(new RenderSuccessListener());
        ad.render();
    }
}
