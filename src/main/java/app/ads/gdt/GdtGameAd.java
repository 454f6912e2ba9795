/*
 * Adapts the ad SDK's reward video, banner and interstitial ads to the AdController interface for
 * one game screen. bindAd must run first: it stores the activity, the game's name and id, the app
 * and slot ids from the SDK config, and the banner container, which the other calls read. resume,
 * load and destroy create the reward, banner and interstitial helpers if needed and start a load.
 * addListener, isExpired and isReady show what was loaded and return whether it appeared. Every
 * call except pause and show returns early when isActivityInvalid reports the activity gone.
 */
package app.ads.gdt;

import app.cmgame.CmGameSdk;
import app.ad.controller.AdController;
import app.ad.controller.AdEventListener;

import android.app.Activity;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

public class GdtGameAd implements AdController {
    /**
     * Set by bindAd and cleared by show; while null, isActivityInvalid is true, so every load and
     * show call returns early.
     */
    public Activity activity;
    public String gameName;
    public String gameId;
    public String appId;
    public String rewardSlotId;
    public String bannerSlotId;
    public String interactionSlotId;

    /**
     * Handed to GdtBannerAd only when the banner helper is first created in load, so rebinding
     * later does not reach an existing helper.
     */
    public ViewGroup bannerContainer;

    /**
     * Each helper is created on its first load and kept until show nulls it.
     */
    public GdtRewardAd rewardAd;
    public GdtBannerAd bannerAd;
    public GdtInterstitialAd interstitialAd;

    @Override
    public void bindAd(Activity activity, GameInfo mCurGameInfo, ViewGroup
            bannerContainer, ViewGroup nativeAdContainer) {
        Log.i("gamesdk_GDTGameAd", "initAd");
        this.activity = activity;
        // With a gone activity nothing else is stored, so the ids and container keep their earlier
        // values.
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "initAd error activity is null");
            return;
        }
        gameName = mCurGameInfo.getName();
        gameId = mCurGameInfo.getGameId();
        // Ids are read from the global CmGameSdk.gameConfig at bind time; later config changes
        // apply only after another bindAd.
        appId = CmGameSdk.gameConfig.getAdConfig().getAppId();
        rewardSlotId = CmGameSdk.gameConfig.getAdConfig().getRewardSlotId();
        bannerSlotId = CmGameSdk.gameConfig.getAdConfig().getBannerSlotId();
        CmGameSdk.gameConfig.getAdConfig().getOtherSlotId();
        interactionSlotId = CmGameSdk.gameConfig.getAdConfig().getInteractionSlotId();

        this.bannerContainer = bannerContainer;
    }


    @Override
    public void resume() {
        Log.i("gamesdk_GDTGameAd", "loadRewardAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadRewardAd activity destroyed");
            return;
        }

        // One helper is reused, so repeated calls reload through the same RewardVideoAD instead of
        // building new ones.
        if (rewardAd == null) {
            rewardAd = new GdtRewardAd(activity);
        }

        // gameName and gameId become the helper's postId and extraParam, which addListener passes
        // back when it reloads.
        rewardAd.loadAd(appId, rewardSlotId, gameName, gameId);
    }

    @Override
    public boolean addListener(AdEventListener listener) {
        boolean res;
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "showRewardAd activity destroyed");
            res = false;
        } else {
            res = false;
            if (rewardAd != null) {
                // The listener replaces any earlier callback, even when null; the helper's SDK
                // callbacks forward to it.
                rewardAd.rewardCallback = listener;
                if (listener != null) {
                    listener.onError("\u4f18\u91cf\u6c47");
                }
                RewardVideoAD rewardVideoAd = rewardAd.rewardVideoAd;
                // the cached video is only shown while it is more than a second away from expiring
                if (rewardVideoAd != null && !rewardVideoAd.hasShown() &&
                        SystemClock.elapsedRealtime() < (rewardVideoAd.getExpireTimestamp() - 1000L)) {
                    // Example: with an expire timestamp of 50000 ms, a call at elapsedRealtime
                    // 48500 shows the video, while one at 49500 does not, since 49500 is not below
                    // 49000.
                    try {
                        rewardVideoAd.showAD();
                        Log.i("gamesdk_gdtReward", "showAd success");
                        res = true;
                    } catch (Exception exception) {
                        Log.e("gamesdk_gdtReward", "showAd: ", exception);
                    }
                }
                // Any failure (no video, already shown, near expiry or showAD throwing) reports
                // event 4 and starts a fresh load with the stored parameters, so a later call can
                // succeed; with no helper at all nothing is reported.
                if (!res) {
                    rewardAd.reportEvent((byte) 4);
                    rewardAd.loadAd(rewardAd.appId, rewardAd.codeId, rewardAd.postId, rewardAd.extraParam);
                    Log.i("gamesdk_gdtReward", "showAd fail");
                }
            }
            Log.i("gamesdk_GDTGameAd", "showRewardAd and showRes: " + res);
        }

        return res;
    }

    @Override
    public void destroy() {
        Log.i("gamesdk_GDTGameAd", "loadInteractionAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadInteractionAd activity destroyed");
            return;
        }

        // The interstitial helper gets the ids current at its creation; a later bindAd does not
        // change them.
        if (interstitialAd == null) {
            interstitialAd = new GdtInterstitialAd(activity, appId, interactionSlotId, gameName);
        }
        interstitialAd.loadAd();
    }

    @Override
    public boolean isReady() {
        boolean res;
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "showInteractionAd activity destroyed");
            // A gone activity also runs pause, which hides and empties the banner container.
            pause();
            res = false;
        } else {
            if (interstitialAd != null) {
                res = interstitialAd.showAd();
            } else {
                res = false;
            }
            Log.i("gamesdk_GDTGameAd", "showInteractionAd and showRes: " + res);
        }

        return res;
    }

    /***********************************banner 广告*****************************************/

    @Override
    public void load() {
        Log.i("gamesdk_GDTGameAd", "loadBannerAd");
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            return;
        }

        // As with the reward helper, the banner helper is built once and reloaded on each call.
        if (bannerAd == null) {
            bannerAd = new GdtBannerAd(activity, bannerContainer);
        }
        bannerAd.loadAd(appId, bannerSlotId, gameName, gameId);
    }

    @Override
    public boolean isExpired() {
        Log.i("gamesdk_GDTGameAd", "showBannerAd");
        boolean res;
        if (isActivityInvalid()) {
            Log.i("gamesdk_GDTGameAd", "loadBannerAd activity destroyed");
            // A gone activity also hides and empties the banner container through pause.
            pause();
            res = false;
        } else {
            if (bannerAd != null) {
                res = bannerAd.showAd();
            } else {
                res = false;
            }
            Log.i("gamesdk_GDTGameAd", "showBannerAd and showRes: " + res);
        }

        return res;
    }

    @Override
    public void pause() {
        Log.i("gamesdk_GDTGameAd", "hideBannerAd");

        if (bannerAd != null) {
            ViewGroup adContainer = bannerAd.container;
            if (adContainer != null) {
                // Only the container is hidden and emptied; the banner helper itself stays, so
                // load can run again later.
                adContainer.setVisibility(View.GONE);
                adContainer.removeAllViews();
                bannerAd.showState = 3;
            }
        }
    }

    @Override
    public void show() {
        Log.i("gamesdk_GDTGameAd", "destroyAd");
        // With activity null, all later load and show calls return early until bindAd sets a new
        // one.
        activity = null;
        if (rewardAd != null) {
            // Each helper's activity is cleared before the helper is dropped, so a helper still
            // held by a pending SDK listener does not keep the activity.
            rewardAd.activity = null;
            rewardAd = null;
        }
        if (bannerAd != null) {
            bannerAd.activity = null;
            // Banner and interstitial SDK objects are destroyed; the reward video object is only
            // dropped.
            UnifiedBannerView bannerView = bannerAd.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
            bannerAd = null;
        }
        if (interstitialAd != null) {
            interstitialAd.activity = null;
            UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd.interstitialAd;
            if (unifiedInterstitialAD != null) {
                unifiedInterstitialAD.destroy();
            }
            interstitialAd = null;
        }
    }

    /**
     * isDestroyed exists only from API 17, so older devices check just null and finishing.
     */
    public final boolean isActivityInvalid() {
        boolean res;
        if (Build.VERSION.SDK_INT >= 17) {
            res = (activity == null) || activity.isDestroyed() || activity.isFinishing();
        } else {
            res = (activity == null) || activity.isFinishing();
        }
        return res;
    }


}
