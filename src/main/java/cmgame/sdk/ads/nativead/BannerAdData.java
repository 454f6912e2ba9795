/*
 * Loads native banner ads and holds the views and sizing used to show them. loadBannerAd builds or
 * reuses an AdSlot and lazily creates the TTAdNative loader. It then requests ads asynchronously,
 * and the listener appends each delivered ad to loadedAds. reportError sends an ad action event
 * tagged with reportTag, codeId and reportId, and applyWidth resizes the ad image and moves the
 * close button to match.
 */
package cmgame.sdk.ads.nativead;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.stats.AdActionEvent;
import app.stats.GameUtils;
import app.stats.H5ErrorEvent;
import app.util.StringUtils;

public class BannerAdData {
    public String codeId;
    public TTAdNative adNative;
    public View container;
    public ViewGroup adContainer;
    public TextView titleView;
    public TextView descView;
    public ImageView adImage;
    public ImageView closeButton;
    /**
     * Ads from every successful load are appended here. Nothing in this class removes them, so
     * repeated loads keep accumulating entries.
     */
    public List<TTNativeAd> loadedAds = new ArrayList<TTNativeAd>();
    public String reportTag;
    public String reportSource;
    public String reportId;
    public AdSlot adSlot;
    public boolean adLoaded = false;
    /**
     * The 142dp by 121dp defaults are converted to pixels when the object is built, using the
     * density of the context from AdConfigHolder.
     */
    public int adWidth = GameUtils.dpToPx(AdConfigHolder.getContext(), 142.0f);
    public int adHeight = GameUtils.dpToPx(AdConfigHolder.getContext(), 121.0f);

    public static void reportError(BannerAdData banner, byte action) {
        new AdActionEvent().reportAd(banner.reportTag, banner.codeId, banner.reportId, action, "原生banner", banner.reportTag, "原生banner", "穿山甲");
    }

    public void loadBannerAd(String codeId, String reportTag, String reportSource) {
        if (TextUtils.isEmpty(codeId)) {
            BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", "loadBannerAd codeId is empty");
        } else {
            BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", StringUtils.concat("loadBannerAd ADId:", codeId));
            // The slot is rebuilt only when none exists or the code id has changed; otherwise the
            // previous slot is reused. The adSlot null check runs first, so this.codeId is read
            // only after an earlier call has assigned it.
            if (this.adSlot == null || !this.codeId.equals(codeId)) {
                this.adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(228, 150).setNativeAdType(1).setAdCount(1).build();
            }
            this.codeId = codeId;
            this.reportTag = reportTag;
            this.reportSource = reportSource;
            // The loader is created once and then reused. If creation throws, the error is logged
            // and reported and the method returns without requesting ads. The next call tries
            // again because adNative is still null.
            if (this.adNative == null) {
                try {
                    this.adNative = TTAdSdk.getAdManager().createAdNative(AdConfigHolder.getContext());
                } catch (Exception e) {
                    Log.e("TAG", "context", e);
                    H5ErrorEvent.reportH5Error("createAdNative-原生banner", 0, e.getMessage());
                }
                if (this.adNative == null) {
                    return;
                }
            }
            this.adNative.loadNativeAd(this.adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int code, String message) {
                    BaseLogger baseLogger = BaseLogger.defaultInstance;
                    StringBuilder sb = new StringBuilder();
                    sb.append("loadBannerAd ADId onError code: ");
                    sb.append(code);
                    sb.append(" message: ");
                    sb.append(message);
                    baseLogger.debug("gamesdk_ttBannerAd", sb.toString());
                    // A failed load sends action 21 through reportError and also reports an H5
                    // error carrying the SDK's code and message.
                    reportError(BannerAdData.this, (byte) 21);
                    H5ErrorEvent.reportH5Error("onError-原生banner", code, message);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> list) {
                    // An empty result is ignored. Otherwise every ad is logged with its title and
                    // image mode and then added to loadedAds, with no check for duplicates.
                    if (!list.isEmpty()) {
                        for (TTNativeAd next : list) {
                            BaseLogger.defaultInstance.debug("gamesdk_ttBannerAd", StringUtils.newBuilder("loadBannerAd onNativeAdLoad:").append(next.getTitle()).append(",").append(next.getImageMode()).toString());
                        }
                        BannerAdData.this.loadedAds.addAll(list);
                    }
                }
            });
        }
    }

    /**
     * Sets the ad image to the given pixel width and gives the close button a left margin 15dp
     * less than that width. For example, at width 300px and 2x density, 15dp is 30px, so the
     * margin becomes 270px. Both views must already have RelativeLayout params, or the casts fail.
     */
    public final void applyWidth(int width) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adImage.getLayoutParams();
        layoutParams.width = width;
        this.adImage.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.closeButton.getLayoutParams();
        layoutParams2.leftMargin = width - GameUtils.dpToPx(this.closeButton.getContext(), 15.0f);
        this.closeButton.setLayoutParams(layoutParams2);
    }
}
