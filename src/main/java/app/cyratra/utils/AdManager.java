/*
 * Loads and shows rewarded-video ads and loads splash ads through the openadsdk SDK, with both
 * paths sharing one lazily created TTAdNative. A rewarded ad loaded ahead of time is parked in
 * rewardVideoAd until showRewardVideo uses it. When nothing is parked, showRewardVideo starts a
 * load with pendingShow set, so the ad plays as soon as it arrives. isRewardAdLoading keeps
 * rewarded loads from overlapping, and the load callbacks clear it. A verified reward is posted on
 * EventBus as an AdWatched event that carries the scene of the call that attached the listener.
 */
package app.cyratra.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.share.model.AdWatched;
import app.ui.activitystack.Logger2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;

public final class AdManager {
    /**
     * Created from the application context on the first load of either kind and then reused by
     * both loaders, so the shared instance holds no activity.
     */
    public static TTAdNative adNative = null;
    /**
     * Holds at most one loaded ad that has not been shown yet; both show paths set it back to
     * null, so each ad object is shown once.
     */
    public static TTRewardVideoAd rewardVideoAd = null;
    /**
     * Set before a rewarded request and cleared by the error and load callbacks. While it is true,
     * loadRewardVideo returns without a request, even when pendingShow is set.
     */
    public static boolean isRewardAdLoading = false;
    public static WeakReference<View> adViewRef;

    /**
     * Requests one rewarded ad for the scene. With pendingShow the ad is shown on arrival and not
     * kept; otherwise it waits in rewardVideoAd for showRewardVideo. A null activity returns
     * before the flag or the shared fields change.
     */
    public static final void loadRewardVideo(Activity activity, final boolean pendingShow, final AdScene scene) {
        if (activity == null) {
            return;
        }
        Logger2.logError("loadAD");
        if (isRewardAdLoading) {
            return;
        }
        isRewardAdLoading = true;
        // The slot asks for a portrait ad with an accepted express size of 1080x1920 and a reward
        // amount of 2. The user ID is the application's userId turned into a string.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setSupportDeepLink(false)
                //期望模板广告view的size
                .setExpressViewAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(2)
                .setUserID("" + YouzhuanApplication.userId)
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        Logger2.logError("adSlot Ok");
        if (adNative == null) {
            TTAdManager adManager = TTAdSdk.getAdManager();
            Context applicationContext = activity.getApplicationContext();
            adNative = adManager.createAdNative(applicationContext);
        }
        TTAdNative tTAdNative = adNative;
        if (tTAdNative != null) {
            tTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Logger2.logError("TTAdManager," +
                            "code:" + code + "," +
                            "message:" + message);
                    // Clearing the flag on error lets the next call send a new request.
                    isRewardAdLoading = false;
                }

                @Override
                public void onRewardVideoCached() {
                    Logger2.logError("onRewardVideoCached");
                    isRewardAdLoading = false;
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    isRewardAdLoading = false;
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    Logger2.logError("onRewardVideoAdLoad");
                    rewardVideoAd = ad;
                    // The listener is attached before any show, so a verified reward reports the
                    // scene passed to this load.
                    ad.setRewardAdInteractionListener(new AdManager.RewardInteractionListener(scene));
                    // pendingShow is true when showRewardVideo found nothing cached. In that case
                    // the ad is shown at once and the slot is cleared, so the next showRewardVideo
                    // starts a new load.
                    if (pendingShow) {
                        TTRewardVideoAd pendingAd = rewardVideoAd;
                        ((TTRewardVideoAd) pendingAd).showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, (String) null);
                        rewardVideoAd = null;
                    }
                    isRewardAdLoading = false;
                }
            });
        }
    }

    /**
     * Loads a splash ad into the caller's listener with a 3000 ms timeout. A null context returns
     * without a request.
     */
    public static final void loadSplashAd(Context context, TTAdNative.SplashAdListener listener) {
        AdSlot adSlot;
        if (context == null) {
            return;
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告位id
                .setCodeId("YOUR_SPLASH_CODE_ID");
        // Width fallback chain: screen width (tried twice), then the window width if the context
        // is an Activity, then the display width, then 1080. For example, a non-Activity context
        // whose lookups all return 0 ends with a width of 1080.
        int mCodeW = ScreenUtils.getScreenWidth(context);
        if (mCodeW == 0) {
            mCodeW = ScreenUtils.getScreenWidth(context);
        }
        if (mCodeW == 0 &&(context instanceof Activity)) {
            mCodeW = ScreenUtils.getWindowWidth((Activity) context);
        }
        if (mCodeW == 0) {
            mCodeW = ScreenUtils.getDisplayWidth(context);
        }
        if (mCodeW == 0) {
            mCodeW = 1080;
        }
        // Height gets only one lookup before it falls back to 1920.
        int mCodeH = ScreenUtils.getScreenHeight(context);
        if (mCodeH == 0) {
            mCodeH = 1920;
        }
        adSlot = builder
                .setImageAcceptedSize(mCodeW, mCodeH)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        Logger2.logError("adSlot Ok");
        if (adNative == null) {
            TTAdManager adManager = TTAdSdk.getAdManager();
            Context applicationContext = context.getApplicationContext();
            adNative = adManager.createAdNative(applicationContext);
        }
        TTAdNative tTAdNative = adNative;
        if (tTAdNative != null) {
            tTAdNative.loadSplashAd(adSlot, listener, 3000);
        }
    }

    /**
     * Shows the parked ad if there is one. Otherwise it starts a load that shows on arrival. A
     * null activity does nothing.
     */
    public static final void showRewardVideo(Activity activity, AdScene scene) {
        if (activity == null) {
            return;
        }
        TTRewardVideoAd ad = rewardVideoAd;
        if (ad == null) {
            // nothing cached yet: load and show as soon as it arrives
            loadRewardVideo(activity, true, scene);
        } else {
            // The listener is replaced so that reward events carry this call's scene rather than
            // the scene of the load that cached the ad.
            ad.setRewardAdInteractionListener(new AdManager.RewardInteractionListener(scene));
            TTRewardVideoAd cachedAd = rewardVideoAd;
            cachedAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, (String) null);
            rewardVideoAd = null;
        }
    }

    /**
     * Scene values carried in AdWatched events, so subscribers can tell which feature the reward
     * belongs to.
     */
    public enum AdScene {
        SCENE_LOTTERY,
        SCENE_WEBVIEW,
        SCENE_DAILY_SIGN;
    }

    /**
     * Of these callbacks, only onRewardVerify does more than log.
     */
    public static final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        public final AdScene scene;

        public RewardInteractionListener(AdScene scene) {
            this.scene = scene;
        }

        @Override
        public void onAdShow() {
            Logger2.logError("onAdShow");
        }

        @Override
        public void onAdVideoBarClick() {
            Logger2.logError("onAdVideoBarClick");
        }

        @Override
        public void onAdClose() {
            Logger2.logError("onAdClose");
        }

        @Override
        public void onVideoComplete() {
            Logger2.logError("onVideoComplete");
        }

        @Override
        public void onVideoError() {
            Logger2.logError("onVideoError");
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            Logger2.logError("onRewardVerify");
            // The event is posted only when the SDK reports the reward as verified; an unverified
            // result is only logged.
            if (rewardVerify) {
                EventBus.getDefault().post(new AdWatched(scene));
            }
        }

        @Override
        public void onSkippedVideo() {
            Logger2.logError("onSkippedVideo");
        }
    }

    /**
     * Logs express-ad load errors; the ads it receives on a successful load are left unused.
     */
    public static class ExpressErrorListener implements TTAdNative.NativeExpressAdListener {
        @Override
        public void onError(int code, String message) {
            Logger2.logError("TTAdManager," +
                    "code:" + code + "," +
                    "message:" + message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        }
    }

    public static class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

        @Override
        public void onAdClicked(View view, int type) {
            // A null view passes a null context on to UmengUtil.onEvent.
            Context context = view == null ? null : view.getContext();
            UmengUtil.onEvent(context, "sign_ad_click");
        }

        @Override
        public void onAdShow(View view, int type) {
        }

        @Override
        public void onRenderFail(View view, String error, int errorCode) {
        }
    }

    public interface ExpressAdCallback {
        void onAdLoaded(TTNativeExpressAd ad);
    }
}
