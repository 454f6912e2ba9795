/*
 * Loads, caches and reports full-screen video ads. isSupplement picks one of two modes and changes
 * only the labels in error and status reports. loadAd skips work while a load runs or an ad is
 * held, and builds or reuses an AdSlot with a fixed 500 by 500 express size. It then takes a ready
 * ad from FullScreenVideoAdCache, or asks the SDK for one and puts the result into that cache as
 * well. interactionListener releases the ad from the cache when it is shown, forwards each event
 * to adListener with a status report, and calls loadAd again on close to prepare the next ad.
 */
package ad.game.express;

import app.ad.controller.AdEventListener;
import app.ad.controller.cache.FullScreenVideoAdCache;
import app.game.misc.AdConfigHolder;
import app.stats.AdActionEvent;
import app.stats.H5ErrorEvent;
import app.cmgame.sdk.logging.local.BaseLogger;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdLoader {

    public Activity activity;

    /**
     * Ad held for showing, filled from the cache or a fresh load and nulled when it is shown.
     */
    public TTFullScreenVideoAd fullScreenAd = null;

    /**
     * Last requested id: a change forces a new AdSlot, and onAdClose reuses it for the reload.
     */
    public String adId = "";

    public String extraInfo = "";

    public String placement;

    /**
     * loading covers the SDK request from start to its error or load callback; hasAd stays true
     * from getting an ad until it is shown.
     */
    public boolean loading = false;
    public boolean hasAd = false;

    public AdSlot adSlot;
    public TTAdNative ttAdNative;

    /**
     * Picks the label for H5 error reports and reportStatus; it is read when each report is made,
     * so a change affects only later reports.
     */
    public boolean isSupplement = false;

    /**
     * Optional receiver of the forwarded ad events; each forward is skipped while it is null.
     */
    public AdEventListener adListener;

    public FullScreenAdLoader(Activity activity) {
        this.activity = activity;
    }
    public void loadAd(String fsAdID, String extra, String placement ) {
        // Returns while a request is in flight or an ad is already held. onError, a null load
        // result or showing the ad clears hasAd.
        boolean needLoad = !loading && !hasAd;
        if (!needLoad) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("loadAd not need to load Ad and mLoading: ").append(loading).append(" mHasAd: ").append(hasAd);
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", stringBuilder.toString());
            return;
        }
        // An empty id returns before any state changes; fsAdID must not be null.
        if (fsAdID.isEmpty()) {
            return;
        }

        // The SDK loader is created lazily. A throw or a null result is reported and the call
        // returns with loading still false, so a later call tries again.
        if (ttAdNative == null) {
            try {
                ttAdNative = TTAdSdk.getAdManager().createAdNative(AdConfigHolder.getContext());

            } catch (Exception e) {
                Log.e("gamesdk_FullScreen", "context", e);
                H5ErrorEvent.reportH5Error("createAdNative-全屏视频补量", 0, e.getMessage());
            }
            if (ttAdNative == null) return;
        }


        // The slot is built on first use and again only when the id differs from the previous
        // request.
        if (adSlot == null || !adId.equals(fsAdID)) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(fsAdID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(500f, 500f)
                    .build();
        }


        BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "loadAd mFullScreenAdID: " + fsAdID);
        // Stored before the cache check so that reports and the close-time reload use these values
        // even when a cached ad is returned.
        adId =fsAdID;
        extraInfo=extra;
        this.placement = placement;


        // A cached ad ends the call at once with hasAd true and loading untouched; the listener is
        // attached so that its events reach this loader.
        TTFullScreenVideoAd cacheAd =FullScreenVideoAdCache.obtain().acquire();
        if (cacheAd != null) {
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "loadFullScreenAd peek return");
            hasAd = true;
            fullScreenAd = cacheAd; // 不发ad ready
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            return;
        }

        // Set before the request so that repeated loadAd calls during it return early.
        loading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                BaseLogger.defaultInstance.error("gamesdk_FullScreen", "loadAd onError mFullScreenAdID: " + adId + " code: " + i + " message: " + s);
                reportStatus((byte) 21);
                H5ErrorEvent.reportH5Error("onError-"+ (isSupplement?"全屏视频补量":"游戏内全屏视频") , i, s);
                loading = false;
                hasAd = false;
            }

            /**
             * 视频物料缓存成功
             */
            @Override
            public void onFullScreenVideoCached() {
                BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd video cached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
                BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd video cached");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd loaded");
                // Cleared for a null result as well, so the next loadAd can try again.
                loading = false;
                if (ttFullScreenVideoAd == null) {
                    hasAd = false;
                    return;
                }

                // The loaded ad is put into the cache and also held here until onAdShow releases
                // it.
                FullScreenVideoAdCache.obtain().put(ttFullScreenVideoAd);

                hasAd = true;
                fullScreenAd = ttFullScreenVideoAd;
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            }

        });
    }

    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

        @Override
        public void onAdShow() {
            // Clearing hasAd and the held ad here lets the reload triggered by onAdClose get past
            // the loadAd guard.
            FullScreenVideoAdCache.obtain().release(fullScreenAd);
            hasAd = false;
            fullScreenAd = null;
            barClicked = false;
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd show");
            reportStatus((byte) 1);

            if (adListener != null) {
                adListener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd bar click");
            // Status 5 is reported once per shown ad, on its first bar click, and status 2 on
            // every click; adListener hears clicks through onAdLoaded.
            if (!barClicked) {
                reportStatus((byte) 5);
            }
            barClicked = true;
            reportStatus((byte) 2);

            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onAdClose() {
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd close");
            reportStatus((byte) 20);
            if (adListener != null) {
                adListener.onAdClose();
            }
            // The reload uses the stored id, extra and placement and returns early if a load is
            // running or an ad is held again.
            loadAd(adId, extraInfo, placement);
        }

        @Override
        public void onVideoComplete() {
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd complete");
            reportStatus((byte) 22);

            if (adListener != null) {
                adListener.onAdReward();
            }
        }

        @Override
        public void onSkippedVideo() {
            BaseLogger.defaultInstance.debug("gamesdk_FullScreen", "FullVideoAd skipped");
            reportStatus((byte) 25);
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }

    };

    // Set by the first bar click of the ad being shown, cleared when an ad is shown.
    public boolean barClicked = false;


    /**
     * The reported type follows isSupplement, while the later label argument stays fixed for both
     * modes.
     */
    public final void reportStatus(byte status) {
        String sdkType = isSupplement?"全屏视频补量":"游戏内全屏视频";
        new AdActionEvent().reportAd("key_ad_tt",
                adId, extraInfo, status,
                sdkType,
                extraInfo,"全屏视频","穿山甲");
    }
}
