/*
 * Wraps one reward video ad: loadAd records the app id, slot id and two caller strings, then loads
 * through a single lazily built RewardVideoAD. Its listener reports each SDK event through
 * AdActionEvent and forwards it to rewardCallback. Closing an ad reloads with the stored
 * parameters, so a new video is prepared after each one. The fields are public, and GdtGameAd
 * reads and writes them directly to show the video, set the callback and clear the activity.
 */
package app.ads.gdt;

import app.ad.controller.AdEventListener;
import app.stats.AdActionEvent;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GdtRewardAd {
    public RewardVideoAD rewardVideoAd;
    public Activity activity;
    public String appId;
    public String codeId;
    /**
     * May be null; every forward checks it, so events are still reported without a callback.
     */
    public AdEventListener rewardCallback;
    public String postId;
    public String extraParam;

    public GdtRewardAd(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses postId and codeId as the ids with fixed labels; the byte is the event code chosen by
     * each caller.
     */
    public final void reportEvent(byte adEventValue) {
        AdActionEvent event = new AdActionEvent();
        event.reportAd(postId, codeId, "", adEventValue, "游戏激励视频", postId, "激励视频", "优量汇");
    }

    public void loadAd(String appId, String codeId, String postId, String extraParam) {
        Log.i("gamesdk_gdtReward", "loadAd");
        // Parameters are stored before validation, so a reload from onADClose or from GdtGameAd
        // reuses the latest values even after a rejected load.
        this.appId = appId;
        this.codeId = codeId;
        this.postId = postId;
        this.extraParam = extraParam;
        // A null or empty app or slot id reports event 28 and stops before any SDK object is
        // built.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.codeId)) {
            Log.i("gamesdk_gdtReward", "loadAd param error and mAppId: " + this.appId +
                    " mCodeId: " + this.codeId);
            reportEvent((byte) 28);
            return;
        }

        // The SDK object is built once with the ids of the first valid load; later loads with
        // other ids still load through it, though reports use the new ids.
        if (rewardVideoAd == null) {
            RewardVideoADListener adListener = new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    Log.i("gamesdk_gdtReward", "onADLoad");
                }

                @Override
                public void onVideoCached() {
                    Log.i("gamesdk_gdtReward", "onVideoCached");
                }

                @Override
                public void onADShow() {
                    Log.i("gamesdk_gdtReward", "onADShow");
                    reportEvent((byte) 1);
                    if (rewardCallback != null) {
                        rewardCallback.onAdShow();
                    }
                }

                @Override
                public void onADExpose() {
                    Log.i("gamesdk_gdtReward", "onADExpose");
                    reportEvent((byte) 6);
                }

                @Override
                public void onReward() {
                    reportEvent((byte) 23);
                }

                @Override
                public void onADClick() {
                    Log.i("gamesdk_gdtReward", "onADClick");
                    reportEvent((byte) 2);
                    if (rewardCallback != null) {
                        rewardCallback.onAdLoaded();
                    }
                }

                @Override
                public void onVideoComplete() {
                    Log.i("gamesdk_gdtReward", "onVideoComplete");
                    reportEvent((byte) 22);
                    // Completing the video, not onReward, is what calls the callback's onAdReward;
                    // onReward only reports event 23.
                    if (rewardCallback != null) {
                        rewardCallback.onAdReward();
                    }
                }

                @Override
                public void onADClose() {
                    Log.i("gamesdk_gdtReward", "onADClose");
                    reportEvent((byte) 20);
                    if (rewardCallback != null) {
                        rewardCallback.onAdClose();
                    }
                    // Reloading on close prepares the next video for the next show attempt.
                    loadAd(GdtRewardAd.this.appId, GdtRewardAd.this.codeId,
                            GdtRewardAd.this.postId, GdtRewardAd.this.extraParam);
                }

                @Override
                public void onError(AdError adError) {
                    int eCode = adError.getErrorCode();
                    String eMsg = adError.getErrorMsg();
                    Log.i("gamesdk_gdtReward", String.format("Reward onNoAD，adPostId = %s, eCode = %d, eMsg = %s", codeId, eCode, eMsg));
                    reportEvent((byte) 21);
                    // Errors report event 21 and call onAdFailed without reloading; the next
                    // failed show in GdtGameAd starts the reload.
                    if (rewardCallback != null) {
                        rewardCallback.onAdFailed();
                    }
                }
            };
            rewardVideoAd = new RewardVideoAD(activity, this.appId, this.codeId, adListener);
        }
        // Runs on every valid call, both when the SDK object was just built and when it is reused.
        rewardVideoAd.loadAD();
    }
}
