package game.sdk.core.nativead.platform.pangle;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ads.model.AdItem;
import ads.source.AdSourceProvider;

/** One loaded Pangle ad (a template feed ad) with the ad item and source it was loaded for. */
public class PangleExpressAdWrapper {
    public final TTNativeExpressAd ad;
    public final AdItem item;
    public final AdSourceProvider adSource;

    public PangleExpressAdWrapper(TTNativeExpressAd ad, AdItem item, AdSourceProvider adSource) {
        this.ad = ad;
        this.item = item;
        this.adSource = adSource;
    }
}
