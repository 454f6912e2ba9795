/*
 * Reports show and click events for a native banner ad through BannerAdData.reportError, sending
 * code 1 for a show and code 2 for either kind of click, and logs each callback.
 */
package cmgame.sdk.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import cmgame.sdk.ads.AdSettings;
import app.game.misc.AdConfigHolder;
import app.cmgame.sdk.logging.local.BaseLogger;

public class BannerAdListener implements TTNativeAd.AdInteractionListener {
    public final BannerAdData bannerAd;

    public BannerAdListener(BannerAdData bannerAdData) {
        this.bannerAd = bannerAdData;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdShow(TTNativeAd tTNativeAd) {
        // The impression is reported only the first time the banner is shown
        if (!this.bannerAd.adLoaded) {
            // adLoaded lives on the shared BannerAdData, so the guard holds across every listener
            // built for that same banner. It is never cleared here, so a banner that is shown,
            // hidden and shown again reports only once.
            this.bannerAd.adLoaded = true;
            BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", "NativeBanner onAdShow");
            BannerAdData.reportError(this.bannerAd, (byte) 1);
            String str = this.bannerAd.reportSource;
            AdSettings settings = AdConfigHolder.settings;
        } else {
            BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", "NativeBanner onAdShow and not report");
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
        BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", "NativeBanner  onAdClicked");
        // Clicks have no guard, so each click and each creative click sends another code 2 report.
        BannerAdData.reportError(this.bannerAd, (byte) 2);
        String str = this.bannerAd.reportSource;
        AdSettings settings = AdConfigHolder.settings;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", "NativeBanner  onAdCreativeClick");
        BannerAdData.reportError(this.bannerAd, (byte) 2);
        String str = this.bannerAd.reportSource;
        AdSettings settings = AdConfigHolder.settings;
    }
}
