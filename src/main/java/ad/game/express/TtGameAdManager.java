/*
 * Manages banner, full-screen, interaction and reward-video ads for one game screen, using the
 * openadsdk SDK and a helper loader for each ad type. The constructor reads the ad slot ids from
 * the game's H5 extension, falls back to the global config, and reads the per-game switches. Each
 * load method creates its loader on first use and keeps it in a field, which the matching show
 * method then reads. A show call that finds no ad ready reports the miss, requests a new load and
 * returns false. Reward video can fall back to the full-screen ad, and the interaction ad and the
 * full-screen ad are chosen by a configured probability.
 */
package ad.game.express;

import sdk.game.core.GameSdk;
import app.ad.controller.AdEventListener;
import app.ad.controller.cache.RewardVideoAdCache;
import app.gamedata.cache.AdConfigProvider;
import telsalia.TelsaLiaHelper;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.game.misc.AdConfigHolder;
import app.game.misc.RandomUtils;
import cmgame.sdk.ads.nativead.BannerAdListener;
import cmgame.sdk.ads.nativead.BannerAdView;
import app.stats.AdActionEvent;
import app.stats.GameUtils;
import app.stats.H5ErrorEvent;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class TtGameAdManager {
    /**
     * Checked at the start of every public load and show method; if it is null, destroyed or
     * finishing, the method logs and returns false or nothing.
     */
    public Activity activity;
    public String gameName;
    public String gameId;
    /**
     * Taken from the H5 extension if it is non-empty, else from
     * AdConfigProvider.getInterstitialId(); if it is still empty, loadRewardAd reports event 28
     * and stops.
     */
    public String rewardVideoId;
    /**
     * Taken from the H5 extension, else from the global config; if it is empty, loadFullScreenAd
     * does nothing.
     */
    public String fullScreenVideoId;
    /**
     * When non-empty, loadInteractionAd uses the express full-screen loader and skips the native
     * interaction ad entirely.
     */
    public String interactionAdId;

    public BannerAdView nativeBanner;
    /**
     * When this loader exists, showBannerAd uses only it and never the native banner, even if
     * nativeBanner was also created.
     */
    public ExpressBannerLoader expressBanner;
    public FullScreenAdLoader fullScreenAd;
    public ExpressFullScreenAdLoader realInteractionAd;
    /**
     * Set either from RewardVideoAdCache or from a fresh load; showRewardAd shows it whenever it
     * is non-null.
     */
    public TTRewardVideoAd rewardVideoAd;
    public NativeInteractionAd interactionAd;

    public ViewGroup bannerContainer;
    public ViewGroup interactionContainer;

    /**
     * A percentage read per game with default 0: 100 or more means only the interaction ad is
     * tried, 0 or less means only the full-screen ad, and values in between choose randomly.
     */
    public int interactionAdProbability;

    /**
     * The value 1 enables the native banner; the per-game default is 1.
     */
    public int showNativeBanner;

    /**
     * The value 1 enables the express banner; x5ShowAd can also enable it.
     */
    public int showExpressBanner;

    /**
     * True only when GameUtils.x5Enabled is set and the per-game isx5showad value (default true)
     * is true.
     */
    public boolean x5ShowAd = false;
    /**
     * Stays null if createAdNative threw, in which case loadRewardAd can only serve ads from the
     * cache.
     */
    public TTAdNative ttAdNative;
    /**
     * Created once in the constructor, and only when a reward id exists; it is attached to every
     * reward ad this class obtains.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardAdListener;

    /**
     * Holds the listener from the latest showRewardAd call; the fallback wrapper reads it when
     * each event fires, so a later call redirects events still pending.
     */
    public AdEventListener rewardCallback;

    public TtGameAdManager(Activity activity, GameInfo gameInfo, ViewGroup bannerContainer, ViewGroup interactionContainer) {
        this.activity = activity;
        gameName = gameInfo.getName();
        gameId = gameInfo.getGameId();
        // getH5Extend() may be null, so each id read is guarded and yields null, which the
        // following TextUtils.isEmpty check then replaces.
        String adId = gameInfo.getH5Extend() != null ? gameInfo.getH5Extend().getRewardVideoID() : null;
        rewardVideoId = TextUtils.isEmpty(adId) ? AdConfigProvider.getInterstitialId() : adId;

        fullScreenVideoId = gameInfo.getH5Extend() != null ? gameInfo.getH5Extend().getFullVideoID() : null;
        if (TextUtils.isEmpty(fullScreenVideoId)) {
            fullScreenVideoId = GameSdk.gameConfig.getInstance().getFullScreenVideoId();
        }

        interactionAdId = gameInfo.getH5Extend() != null ? gameInfo.getH5Extend().getExpressInteractionID() : null;

        if(TextUtils.isEmpty(interactionAdId)) {
            // The config is refreshed only on this path, right before the fallback express
            // interaction id is read.
            GameSdk.gameConfig.getInstance().refreshConfig();
            interactionAdId = GameSdk.gameConfig.getInstance().getExpressInteractionId();
        }


        this.bannerContainer = bannerContainer;
        this.interactionContainer = interactionContainer;
        // Returning here leaves the switches at their Java defaults: probability 0, both banner
        // flags 0, x5ShowAd false, ttAdNative null and no reward listener. As a result,
        // loadBannerAd loads no banner at all.
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "initAd error activity is null");
            return;
        }
        // Each value comes from per-game config through GameUtils.getValue, with the third
        // argument as the default.
        interactionAdProbability = (int) GameUtils.getValue(gameId, "interaction_ad_probability", 0, int.class);
        showNativeBanner = (int) GameUtils.getValue(gameId, "show_native_banner", 1, int.class);
        showExpressBanner = (int) GameUtils.getValue(gameId, "show_express_banner", 1, int.class);
        x5ShowAd= (boolean) (GameUtils.x5Enabled && (boolean) GameUtils.getValue(gameId, "isx5showad", true, boolean.class));
        BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "initAd gameId: " + gameId +
                " mInteractionAdProbability: " + interactionAdProbability +
                " mShowNativeBanner: " + showNativeBanner +
                " mShowExpressBanner: " + showExpressBanner +
                " mIsX5ShowAD：" + x5ShowAd

        );
        // A failure is logged and reported as an H5 error but does not abort construction;
        // ttAdNative then stays null.
        try {
            ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        } catch (Exception e) {
            Log.e("TAG", "context", e);
            H5ErrorEvent.reportH5Error("createAdNative-游戏激励视频", 0, e.getMessage());
        }
        if(TextUtils.isEmpty(rewardVideoId)) {
            rewardVideoId = AdConfigProvider.getInterstitialId();
        }
        // Without a reward id, rewardAdListener stays null, and loadRewardAd returns before it
        // would attach one.
        if(!TextUtils.isEmpty(rewardVideoId)) {
            if (null == rewardAdListener) {
                rewardAdListener = new RewardVideoListener(this);
            }
        }
    }

    /**
     * Loads only one banner type: the express banner if its id is set and (showExpressBanner is 1
     * or x5ShowAd is true), otherwise the native banner if its id is set and showNativeBanner is
     * 1. For example, with an empty express id, a set native id and showNativeBanner 1, the native
     * loader is used.
     */
    public void loadBannerAd() {
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadBannerAd activity destroyed");
            return;
        }
        // Express banner
        String expressBannerId = GameSdk.gameConfig.getInstance().getExpressBannerId();
        if(!TextUtils.isEmpty(expressBannerId) && (showExpressBanner == 1 || x5ShowAd)) {
            if(expressBanner == null) {
                // The loader is created once and bound to bannerContainer; later calls only
                // request a new ad through it.
                expressBanner = new ExpressBannerLoader(activity);
                expressBanner.container = bannerContainer;
            }
            expressBanner.loadBannerAd(expressBannerId, gameName, gameId);
            return;
        }

        // Native banner
        String nativeBannerId = GameSdk.gameConfig.getInstance().getNativeBannerId();
        if(!TextUtils.isEmpty(nativeBannerId)&&showNativeBanner==1) {
            if(nativeBanner == null) {
                nativeBanner = new BannerAdView();
                nativeBanner.adContainer = bannerContainer;
            }
            nativeBanner.loadBannerAd(nativeBannerId, gameName, gameId);
        }
    }

    /**
     * Returns true only when a banner was actually placed. If neither loader exists yet, it calls
     * loadBannerAd and returns false, so the first call on a fresh manager only starts loading.
     */
    public boolean showBannerAd() {
        if(activity == null || activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showBannerAd activity destroyed");
            return false;
        }

        if(null != expressBanner) {
            // If the express loader exists but has no container, nothing else is tried and the
            // method falls through to return false.
            if(expressBanner.container != null) {
                return expressBanner.showInContainer();
            }
        } else if(null != nativeBanner) {
            if (nativeBanner.adContainer!= null) {
                // The native layout is inflated once, and its views are bound to the loader's
                // fields, which later calls reuse.
                if (null == nativeBanner.container) {
                    nativeBanner.container = LayoutInflater.from(nativeBanner.adContainer.getContext())
                            .inflate(R.layout.cmgame_sdk_native_banner_layout, null, false);
                    nativeBanner.adImage = nativeBanner.container.findViewById(R.id.cmgame_sdk_image);
                    nativeBanner.titleView = nativeBanner.container.findViewById(R.id.cmgame_sdk_desc_tx);
                    nativeBanner.descView = nativeBanner.container.findViewById(R.id.cmgame_sdk_desc_tx2);
                    nativeBanner.closeButton = nativeBanner.container.findViewById(R.id.cmgame_sdk_ad_logo);
                }
                nativeBanner.container.setVisibility(View.VISIBLE);
                nativeBanner.adContainer.setVisibility(View.VISIBLE);
                // With an empty queue, a load is requested with the loader's stored id and report
                // fields, and false is returned; a later call can then show the result.
                if (nativeBanner.loadedAds.isEmpty()) {
                    nativeBanner.loadBannerAd(nativeBanner.codeId, nativeBanner.reportTag, nativeBanner.reportSource);
                } else {
                    try {
                        nativeBanner.adLoaded = false;
                        TTNativeAd ad = nativeBanner.loadedAds.get(0);
                        // Image mode 3 selects adWidth, and any other mode selects adHeight.
                        nativeBanner.applyWidth(ad.getImageMode() == 3 ? nativeBanner.adWidth : nativeBanner.adHeight);
                        TelsaLiaHelper.loadGameIcon(
                                AdConfigHolder.getAppContext(),
                                ad.getImageList().get(0).getImageUrl(),
                                nativeBanner.adImage);
                        nativeBanner.closeButton.setImageBitmap(ad.getAdLogo());
                        nativeBanner.reportId = ad.getTitle();
                        nativeBanner.titleView.setText(nativeBanner.reportId);
                        nativeBanner.descView.setText(ad.getDescription());
                        // The ad is dequeued only after all its views are bound; if an exception
                        // is thrown before this point, the ad stays queued and the method returns
                        // false.
                        nativeBanner.loadedAds.remove(0);
                        ArrayList<View> list = new ArrayList<>();
                        list.add(nativeBanner.container);
                        // Clearing the container first keeps a single banner view in it before the
                        // 320dp-wide layout is added.
                        nativeBanner.adContainer.removeAllViews();
                        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup
                                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        adLayoutParams.width = GameUtils.dpToPx(nativeBanner.adContainer.getContext(), 320.0F);
                        nativeBanner.adContainer.addView(nativeBanner.container, adLayoutParams);
                        // The same one-element list is passed as both view lists, so the whole
                        // banner layout is registered with the ad.
                        ad.registerViewForInteraction(
                                nativeBanner.adContainer, list, list, new BannerAdListener(nativeBanner));
                        // The next ad is preloaded right after this one is shown, so the next call
                        // finds a queued ad.
                        nativeBanner.loadBannerAd(nativeBanner.codeId, nativeBanner.reportTag, nativeBanner.reportSource);
                        return true;
                    } catch (Exception e) {
                        Log.e("TAG", "context", e);
                    }
                }
            }
            return false;
        } else {
            loadBannerAd();
        }
        return false;
    }

    public final void loadFullScreenAd(){
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadFullScreenAD activity destroyed");
            return;
        }
        if(TextUtils.isEmpty(fullScreenVideoId)) {
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadFullScreenAD fullScreenAdID is null");
            return;
        }
        if(null == fullScreenAd){
            fullScreenAd = new FullScreenAdLoader(activity);
        }
        // The loader stores the id and report fields, which showFullScreenAd later passes back to
        // it to reload.
        fullScreenAd.loadAd(fullScreenVideoId, gameName, gameId);
    }

    /**
     * Returns true only if the loader already holds a full-screen ad and an activity. The listener
     * and isSupplement are set on the loader before showing, so the loader's callbacks use this
     * call's values.
     */
    public final boolean showFullScreenAd(boolean isSupplement, AdEventListener listener) {
        if(activity == null || activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showFullScreenAD activity destroyed");
            return false;
        }
        if(null == fullScreenAd){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showFullScreenAD fail to reload fullScreeAd");
            loadFullScreenAd();
            // The first call on a fresh manager only creates the loader and starts a load, so it
            // always returns false.
            return false;
        }
        fullScreenAd.adListener = listener;
        fullScreenAd.isSupplement = isSupplement;
        boolean showRes = false;
        TTFullScreenVideoAd ad = fullScreenAd.fullScreenAd;
        if (ad != null && fullScreenAd.activity != null) {
            ad.showFullScreenVideoAd(fullScreenAd.activity);
            // Clearing hasAd marks the loaded ad as used once the show has started.
            fullScreenAd.hasAd = false;
            showRes = true;
        } else {
            // nothing ready to show: report and request a new ad
            fullScreenAd.reportStatus((byte) 4);
            // The reload reuses the id and report fields the loader saved on its last loadAd call.
            fullScreenAd.loadAd(fullScreenAd.adId, fullScreenAd.extraInfo, fullScreenAd.placement);
        }
        BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showFullScreenAD showRes: " + showRes);
        return showRes;
    }

    /**
     * Used by the interaction ad path: it passes no listener and does not mark the call as a
     * supplement.
     */
    public final boolean showFullScreenAdWithoutCallback() {
        return showFullScreenAd(false, null);
    }

    /**
     * When a reward ad is held, it is shown and true is returned. Otherwise the method reports
     * event 4 and starts a reload, and returns the full-screen fallback's result, which is false
     * when the replace_rewardvideo switch is off.
     */
    public boolean showRewardAd(AdEventListener listener) {
        if(activity == null || activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showTTRewardAd activity destroyed");
            return false;
        }
        rewardCallback = listener;
        if (listener!=null)
            listener.onError("穿山甲");
        boolean isShowFullScreenAdRes = false;
        if (rewardVideoAd == null) {
            // The switch is read with an empty game id, so this lookup does not use this game's
            // id.
            boolean replaceRewardADSwitch = (boolean) GameUtils.getValue("", "replace_rewardvideo", false, boolean.class);
            if(replaceRewardADSwitch) {
                // The wrapper forwards each event to rewardCallback when it is non-null, except
                // onError, which is ignored. The full-screen ad is shown as a supplement.
                isShowFullScreenAdRes = showFullScreenAd(true, new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        if (null != rewardCallback) {
                            rewardCallback.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdReward() {
                        if (null != rewardCallback) {
                            rewardCallback.onAdReward();
                        }
                    }

                    @Override
                    public void onAdFailed() {
                        if (null != rewardCallback) {
                            rewardCallback.onAdFailed();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        if (null != rewardCallback) {
                            rewardCallback.onAdClose();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        if (null != rewardCallback) {
                            rewardCallback.onAdShow();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (null != rewardCallback) {
                            rewardCallback.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onError(String adSource) {

                    }
                });
            }
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showTTRewardAd replaceRewardADSwitch: " + replaceRewardADSwitch + " showFullScreenAdRes: " + isShowFullScreenAdRes);
            reportAdEvent((byte) 4);
            // The reload runs after a fallback show too, so a reward ad can be ready for the next
            // call.
            loadRewardAd();
            return isShowFullScreenAdRes;
        }
        rewardVideoAd.showRewardVideoAd(activity);
        return true;
    }

    /**
     * Returns true once a load has started, including when the native load throws. It returns
     * false only for a dead activity, a missing container or an empty native interaction id.
     */
    public final boolean loadInteractionAd() {
        BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadInteractionAd");
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadRealInteractionAd activity destroyed");
            return false;
        }
        //load real interactionAd
        if(!TextUtils.isEmpty(interactionAdId)) {
            if(null == realInteractionAd){
                // The express loader is created once and reused for every later load of
                // interactionAdId.
                realInteractionAd = new ExpressFullScreenAdLoader(activity);
            }
            realInteractionAd.loadAd(interactionAdId, gameName, gameId);
            return true;
        }

        // fall back to the native interaction ad
        if(interactionContainer == null) {
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadInteractionAd error mInteractionAdContainer is null");
            return false;
        }
        String fanziner_interactionID = GameSdk.gameConfig.getInstance().getInteractionId();
        if(TextUtils.isEmpty(fanziner_interactionID)) {
            return false;
        }
        // The native ad is constructed once on interactionContainer; its position and report
        // fields are updated on every call.
        if(interactionAd==null) {
            interactionAd = new NativeInteractionAd(interactionContainer);
        }
        try {
            interactionAd.posId = fanziner_interactionID;
            interactionAd.gameName = gameName;
            interactionAd.gameId = gameId;
            // Clearing the queued native ads and the current ad makes loadAd start from an empty
            // state rather than from earlier results.
            interactionAd.nativeAds.clear();
            interactionAd.nativeAd = null;
            interactionAd.loadAd();
        } catch (Exception e) {
            Log.e("TAG", "context", e);
        }
        return true;
    }

    /**
     * Tries the express loader first, and only uses the native interaction ad if no express loader
     * exists. If neither exists, it starts a load and returns false.
     */
    public final boolean showRealInteractionAd() {
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showRealInteractionAd activity destroyed");
            return false;
        }

        if(realInteractionAd != null) {
            // Clearing the listener means this show sends no events to any earlier caller.
            realInteractionAd.adListener = null;
            TTFullScreenVideoAd ad = realInteractionAd.fullScreenAd;
            if (ad != null && realInteractionAd.activity != null) {
                ad.showFullScreenVideoAd(realInteractionAd.activity);
                realInteractionAd.hasAd = false;
                return true;
            }
            // Nothing was shown, so false is returned. As a result, showInteractionAd can
            // fall back to the full-screen ad on this path.
            realInteractionAd.reportStatus((byte) 4);
            realInteractionAd.loadAd(realInteractionAd.adId, realInteractionAd.extraInfo, realInteractionAd.placement);
            return false;
        } else if(interactionAd != null) {
            // The native ad counts as ready only when its priority list is non-empty and its
            // loading flag is true; that flag is also the return value.
            List<String> adPriorities = interactionAd.adPriorities;
            boolean isInterAdLoaded = false;
            if (adPriorities != null && !adPriorities.isEmpty()) {
                isInterAdLoaded = interactionAd.loading;
                // The container is shown when the ad is ready and hidden otherwise, and event 4 is
                // reported when it is not ready.
                interactionAd.container.setVisibility(isInterAdLoaded ? View.VISIBLE : View.GONE);
                if(!isInterAdLoaded) {
                    interactionAd.report((byte) 4, "");
                }
            }
            return isInterAdLoaded;
        } else {
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "showTrulyInteractionAd fail to reload InteractionAd");
            loadInteractionAd();
            return false;
        }
    }

    /**
     * Checks RewardVideoAdCache first and returns without a network request if it has an ad.
     * Otherwise it requests one through ttAdNative, and the callbacks store the result.
     */
    public void loadRewardAd() {
        if(this.activity == null || this.activity.isDestroyed() || this.activity.isFinishing()){
            BaseLogger.defaultInstance.info("gamesdk_TTGameAd", "loadRewardAd activity destroyed");
            return;
        }
        BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd mRewardVideoADId: " + rewardVideoId);
        if(TextUtils.isEmpty(rewardVideoId)) {
            reportAdEvent((byte) 28);
            return;
        }
        TTRewardVideoAd obtainAd = RewardVideoAdCache.obtain().acquire();
        if(null != obtainAd){
            BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd peek return");
            rewardVideoAd = obtainAd;
            // The constructor's listener is attached to each ad, whether it comes from the cache
            // or from a fresh load.
            rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            return;
        }
        BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd init ad slot and mRewardVideoADId: " + rewardVideoId);
        // The slot asks for 1080x1920 images, a reward amount of 1, orientation 1 and an express
        // view of 500x500.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardVideoId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("增加玩游戏次数") //奖励的名称
                .setRewardAmount(1) //奖励的数量
                .setUserID("")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //期望视频的播放方向
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .build();
        // This check comes after the slot is built, so a null native instance only skips the
        // request; the cache path above still works.
        if(ttAdNative == null) {
            BaseLogger.defaultInstance.error("gamesdk_TTGameAd", "loadRewardAd init mTTAdNative is null");
            return;
        }
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                BaseLogger.defaultInstance.error("gamesdk_TTGameAd", "loadRewardAd onError code: " + code + " message: " + message);
                // Reports event 21 and an H5 error, then preloads the full-screen ad if the
                // replace_rewardvideo switch is on, so showRewardAd's fallback has an ad ready.
                reportAdEvent((byte) 21);
                H5ErrorEvent.reportH5Error("onError-游戏激励视频", code, message);
                try {
                    // 备胎广告 如果全屏广告开关开启
                    if ((boolean) GameUtils.getValue("", "replace_rewardvideo", false, boolean.class)) {
                        loadFullScreenAd();
                    }
                } catch(Exception e) {
                    BaseLogger.defaultInstance.error("gamesdk_TTGameAd", "loadRewardAd onError exception: " + e.getMessage());
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoAdLoad");
                // The loaded ad is stored in the shared cache and in the field, with the listener
                // attached, so showRewardAd can use it at once.
                RewardVideoAdCache.obtain().put(ad);
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(rewardAdListener);
            }

            @Override
            public void onRewardVideoCached() {
                BaseLogger.defaultInstance.debug("gamesdk_TTGameAd", "loadRewardAd onRewardVideoCached");
            }
        });
    }

    public boolean showInteractionAd() {
        // the probability picks which ad type is tried first; the other one is the fallback
        if (interactionAdProbability >= 100) {
            // showRealInteractionAd returns false when nothing was shown, so showInteractionAd can
            // try the other ad type in the mixed case.
            return showRealInteractionAd();
        } else if(interactionAdProbability <= 0) {
            return showFullScreenAdWithoutCallback();
        } else {
            // Worked example: with probability 30, a draw of 30 or less tries the interaction ad
            // first and then the full-screen ad, and any other draw tries them in the reverse
            // order.
            if(RandomUtils.nextInt(100) <= interactionAdProbability) {
                if(showRealInteractionAd()) {
                    return true;
                }
                return showFullScreenAdWithoutCallback();
            }
            if(showFullScreenAdWithoutCallback()) {
                return true;
            }
            return showRealInteractionAd();
        }
    }

    /**
     * Reports a reward-video event with the game name and rewardVideoId; callers pass 4 for a show
     * without an ad, 21 for a load error and 28 for an empty id.
     */
    public final void reportAdEvent(byte actionType) {
        (new AdActionEvent()).reportAd(gameName,
                rewardVideoId, "",
                actionType,
                "游戏激励视频",
                gameName,
                "激励视频",
                "穿山甲");
    }
}
