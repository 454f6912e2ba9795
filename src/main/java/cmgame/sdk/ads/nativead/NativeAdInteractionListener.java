/*
 * Forwards interaction callbacks for an ad bound by NativeAdController into that controller's
 * event reporting. A show reports code 1, and both kinds of click report code 2, so the two click
 * callbacks cannot be told apart in the report.
 */
package cmgame.sdk.ads.nativead;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import cmgame.sdk.ads.AdSettings;
import app.game.misc.AdConfigHolder;
import app.cmgame.sdk.logging.local.BaseLogger;

public class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final NativeAdController controller;

    public NativeAdInteractionListener(NativeAdController controller) {
        this.controller = controller;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdShow(TTNativeAd tTNativeAd) {
        BaseLogger baseLogger = BaseLogger.defaultInstance;
        baseLogger.debug("gamesdk_ttNativeAd", "bindAd onAdShow");
        // The report reads the controller's current adTitle, so if another ad was bound before
        // this callback fires, the newer title is sent.
        NativeAdController.reportAdEvent(this.controller, (byte) 1);
        String str = this.controller.sourceTag;
        AdSettings settings = AdConfigHolder.settings;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
        BaseLogger baseLogger = BaseLogger.defaultInstance;
        baseLogger.debug("gamesdk_ttNativeAd", "bindAd onAdClicked");
        // Every click reports; there is no once-only guard like the one the banner applies to its
        // show.
        NativeAdController.reportAdEvent(this.controller, (byte) 2);
        String str = this.controller.sourceTag;
        AdSettings settings = AdConfigHolder.settings;
    }

    @Override // com.bytedance.sdk.openadsdk.TTNativeAd.AdInteractionListener
    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        BaseLogger baseLogger = BaseLogger.defaultInstance;
        baseLogger.debug("gamesdk_ttNativeAd", "bindAd onAdCreativeClick");
        NativeAdController.reportAdEvent(this.controller, (byte) 2);
        String str = this.controller.sourceTag;
        AdSettings settings = AdConfigHolder.settings;
    }
}
