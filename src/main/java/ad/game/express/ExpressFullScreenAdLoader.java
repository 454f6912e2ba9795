/*
 * Loads, caches and reports full-screen video ads for an express slot. loadAd skips work while the
 * loading or hasAd flag is set, then builds or reuses an AdSlot. It either takes a ready ad from
 * the shared FullScreenVideoAdPool or asks the SDK for a new one, which is put into the pool and
 * also held here. The shared interactionListener releases the ad from the pool when it is shown,
 * relays each event to adListener and reports it as a status byte. On close it calls loadAd again
 * with the last id, extra and placement, so the next ad is prepared.
 */
package ad.game.express;

import app.ad.controller.AdEventListener;
import app.ad.controller.cache.FullScreenVideoAdPool;
import app.gamedata.cache.AdConfigProvider;
import app.gamedata.cache.AppConfig;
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

public class ExpressFullScreenAdLoader {

    public Activity activity;


    /**
     * Optional receiver of show, click, close, reward and skip events; each forward is skipped
     * while it is null.
     */
    public AdEventListener adListener;

    /**
     * Ad held for showing, set from the pool or a fresh load and nulled once it is shown.
     */
    public TTFullScreenVideoAd fullScreenAd = null;

    /**
     * Id of the last request, compared with the next id to decide whether adSlot must be rebuilt
     * and reused by onAdClose for the reload.
     */
    public String adId = "";

    public String extraInfo = "";

    public String placement;

    /**
     * loading is true from the SDK request until onError or onFullScreenVideoAdLoad; hasAd is true
     * while an ad is held and not yet shown.
     */
    public boolean loading = false;
    public boolean hasAd = false;
    public AdSlot adSlot;
    public TTAdNative ttAdNative;


    public ExpressFullScreenAdLoader(Activity activity) {
        this.activity = activity;
    }

    public void loadAd( String fsAdID, String extra, String placement) {
        // Returns while a request is in flight or an ad is already held. onError, a null load
        // result or a shown ad clears hasAd.
        boolean needLoad = !loading && !hasAd;
        if (!needLoad) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("loadAd not need to load Ad and mLoading: ").append(loading).append(" mHasAd: ").append(hasAd);
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", stringBuilder.toString());
            return;
        }
        // An empty id returns before any state changes; fsAdID must not be null.
        if (fsAdID.isEmpty()) {
            return;
        }

        // The SDK loader is created once. If creation throws or yields null, the error is reported
        // and the call returns with loading still false, so a later call tries again.
        if (ttAdNative == null) {
            try {
                ttAdNative = TTAdSdk.getAdManager().createAdNative(AdConfigHolder.getContext());

            } catch (Exception e) {
                Log.e("gamesdk_NewExpressAd", "context", e);
                H5ErrorEvent.reportH5Error("createAdNative-新模板插屏", 0, e.getMessage());

            }
            if (ttAdNative == null) return;
        }
        // Width and height default to 320 by 320 and are replaced by the configured size when one
        // exists. For example, a configured 300 by 450 gives width 300 and height 450.
        AppConfig.ExpressSize expressSize = AdConfigProvider.getGameLoadExpressSize();
        float width = 320;
        float height =320;
       if(expressSize!=null){
           height =AdConfigProvider.getGameLoadExpressSize().getHeight();
           width = AdConfigProvider.getGameLoadExpressSize().getWidth();
       }

        // The slot is rebuilt only on first use or when the id changes. A changed configured size
        // alone keeps the old slot for the same id.
        if (adSlot == null || !adId.equals(fsAdID)) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(fsAdID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(width, height)
                    .build();
        }


        BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "loadAd mNewExpressAdID: " + fsAdID);
        // These are stored before the pool check, so reportStatus and the reload in onAdClose use
        // the latest values even when a pooled ad is returned.
        adId = fsAdID;
        extraInfo = extra;
        this.placement = placement;

        // A pooled ad needs no SDK request: loading stays false, hasAd turns true, and the
        // listener is attached so its events are reported here.
        TTFullScreenVideoAd cacheAd = FullScreenVideoAdPool.obtain().acquire();
        if (cacheAd != null) {
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "loadNewExpressAd peek return");
            hasAd = true;
            fullScreenAd = cacheAd; // 不发ad ready
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            return;
        }
        // Set before the request so that another loadAd call made during it returns early.
        loading = true;
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                BaseLogger.defaultInstance.error("gamesdk_NewExpressAd", "loadAd onError mNewExpressAdID: " + adId + " code: " + i + " message: " + s);
                reportStatus((byte) 21);
                H5ErrorEvent.reportH5Error("onError-游戏内全屏视频", i, s);
                loading = false;
                hasAd = false;
            }

            /**
             * 视频物料缓存成功
             */
            @Override
            public void onFullScreenVideoCached() {
                BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd video cached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd videoAd) {
                BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd video cached");
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd loaded");
                // loading clears on every load result, even a null one, so the next loadAd can
                // request again.
                loading = false;
                if (ttFullScreenVideoAd == null) {
                    hasAd = false;
                    return;
                }
                // The fresh ad both enters the pool and is held here; onAdShow later releases it
                // from the pool.
                FullScreenVideoAdPool.obtain().put(ttFullScreenVideoAd);

                hasAd = true;
                fullScreenAd = ttFullScreenVideoAd;
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            }
        });
    }

    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

        @Override
        public void onAdShow() {
            // Releasing and nulling the ad and clearing hasAd lets the reload in onAdClose pass
            // the loadAd guard.
            FullScreenVideoAdPool.obtain().release(fullScreenAd);
            fullScreenAd = null;
            hasAd = false;
            barClicked = false;
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd show");
            reportStatus((byte) 1);
            if (adListener != null) {
                adListener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd bar click");
            // Status 5 is reported only on the first bar click of a shown ad, while status 2 is
            // reported on every click; adListener hears each click through onAdLoaded.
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
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd close");
            reportStatus((byte) 20);
            if (adListener != null) {
                adListener.onAdClose();
            }
            // The reload returns early if a request is still running or an ad has been held again
            // since the show.
            loadAd( adId, extraInfo, placement);
        }

        @Override
        public void onVideoComplete() {
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd complete");
            reportStatus((byte) 22);
            if (adListener != null) {
                adListener.onAdReward();
            }
        }

        @Override
        public void onSkippedVideo() {
            BaseLogger.defaultInstance.debug("gamesdk_NewExpressAd", "NewExpressAd skipped");
            reportStatus((byte) 25);
            if (adListener != null) {
                adListener.onSkippedVideo();
            }
        }

    };

    // Set by the first bar click of the ad being shown, cleared when an ad is shown.
    public boolean barClicked = false;


    /**
     * Sends one ad action event per status byte with the current adId and extraInfo; extraInfo and
     * the fixed type label are each passed twice.
     */
    public final void reportStatus(byte status) {
        String sdkType = "新模板插屏";
        new AdActionEvent().reportAd("key_ad_tt",
                adId, extraInfo, status,
                sdkType,
                extraInfo, sdkType, "穿山甲");
    }
}
