package game.sdk.core.nativead.platform.pangle;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import ads.model.AdItem;
import ads.source.AdSourceProvider;

/** One loaded Pangle ad (a native feed ad) with the ad item and source it was loaded for. */
public class PangleFeedAdWrapper {
    public final TTFeedAd ad;
    public final AdItem item;
    public final AdSourceProvider adSource;

    public PangleFeedAdWrapper(TTFeedAd ad, AdItem item, AdSourceProvider adSource) {
        this.ad = ad;
        this.item = item;
        this.adSource = adSource;
    }
}
