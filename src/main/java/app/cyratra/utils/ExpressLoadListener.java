package app.cyratra.utils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Hands only the first ad of a load to the callback.
 */
public final class ExpressLoadListener extends ExpressAdHelper.ExpressErrorListener {

    public final ExpressAdHelper.ExpressAdCallback callback;

    public ExpressLoadListener(ExpressAdHelper.ExpressAdCallback callback) {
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

        // A null or empty list, or a null callback, results in no call.
        if (!isEmpty) {
            ExpressAdHelper.ExpressAdCallback adCallback = this.callback;
            if (adCallback != null) {
                adCallback.onAdLoaded(ads.get(0));
            }
        }

    }
}
