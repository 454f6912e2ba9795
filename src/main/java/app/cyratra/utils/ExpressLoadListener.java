/*
 * Forwards the first ad of a successful express ad load to the callback given at construction. A
 * null or empty list, or a null callback, does nothing.
 */
package app.cyratra.utils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressLoadListener extends AdManager.ExpressErrorListener {

    public final AdManager.ExpressAdCallback callback;

    public ExpressLoadListener(AdManager.ExpressAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        boolean isEmpty;
        if (ads != null && !ads.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        // Only index 0 is delivered; any further ads in the list are dropped.
        if (!isEmpty) {
            AdManager.ExpressAdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdLoaded(ads.get(0));
            }
        }

    }
}
