/*
 * Forwards reward video events from the ad SDK to TtGameAdManager. Each event is reported with its
 * own action code and, where a matching method exists, relayed to the manager's rewardCallback.
 * Two flags are kept per show: rewardVerified, set by onRewardVerify or onVideoComplete, and
 * videoBarClicked, which limits action code 5 to the first bar click. onAdShow resets both flags
 * and releases the shown ad from RewardVideoAdCache. onAdClose detaches this listener, drops the
 * ad and loads the next one.
 */
package ad.game.express;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cmcm.cmgame.activity.H5GameActivity;

import app.ad.controller.cache.RewardVideoAdCache;
import app.cmgame.sdk.logging.local.BaseLogger;

public class RewardVideoListener implements TTRewardVideoAd.RewardAdInteractionListener {
    private static final String TAG = "gamesdk_TTGameAd";

    public RewardVideoListener(TtGameAdManager adManager) {
        controller = adManager;
        rewardVerified = false;
        videoBarClicked = false;
    }

    public final TtGameAdManager controller;
    public        boolean         rewardVerified;
    public        boolean         videoBarClicked;

    @Override
    public void onAdShow() {
        // 相关报表回调
        rewardVerified = false;
        videoBarClicked = false;
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd show mRewardVideoADId: " + controller.rewardVideoId);
        controller.reportAdEvent((byte) 1);
        if (controller.rewardCallback != null) controller.rewardCallback.onAdShow();
        // 缓存使用
        RewardVideoAdCache.obtain().release(controller.rewardVideoAd);
    }

    @Override
    public void onAdVideoBarClick() {
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd onAdVideoBarClick");
        // 点击回调
        if (!videoBarClicked) controller.reportAdEvent((byte) 5);
        videoBarClicked = true;
        controller.reportAdEvent((byte) 2);
        if (controller.rewardCallback != null) controller.rewardCallback.onAdLoaded();
    }

    @Override
    public void onAdClose() {
        Activity activity = controller.activity;
        // clearTTRewardFlag is read only when the manager's activity is an H5GameActivity; any
        // other activity takes the normal close path.
        boolean clearFlag = activity instanceof H5GameActivity &&
                ((H5GameActivity) activity).clearTTRewardFlag;
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd onAdClose clearTTRewardFlag: " + clearFlag);
        if (clearFlag) {
            ((H5GameActivity) controller.activity).clearTTRewardFlag = false;
            controller.reportAdEvent((byte) 29);
            if (controller.rewardCallback != null) {
                controller.rewardCallback.onAdClose();
            }
        }
        else {
            // 激励广告关闭回调
            controller.reportAdEvent((byte) 20);
            if (controller.rewardCallback != null) { controller.rewardCallback.onAdClose(); }
            // When neither onRewardVerify nor onVideoComplete ran during this show, code 27 is
            // reported and onAdReward is relayed at close.
            if (!rewardVerified) {
                controller.reportAdEvent((byte) 27);
                if (controller.rewardCallback != null) { controller.rewardCallback.onAdReward(); }
            }
        }
        // 加载下一个
        if(controller.rewardVideoAd != null){
            controller.rewardVideoAd.setRewardAdInteractionListener(null);
            controller.rewardVideoAd = null;
        }
        controller.loadRewardAd();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Sets the flag whatever the rewardVerify argument says, so the close path skips its
        // reward branch afterwards.
        rewardVerified = true;
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd onRewardVerify verify: " + rewardVerify + " amount: " +
                rewardAmount + " name: " + errorMsg);
        controller.reportAdEvent((byte) 23);
        // 这里是服务器端校验接口回调
    }

    @Override
    public void onSkippedVideo() {
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd has onSkippedVideo");
        controller.reportAdEvent((byte) 25);
        if (controller.rewardCallback != null) { controller.rewardCallback.onSkippedVideo(); }
    }

    @Override
    public void onVideoComplete() {
        // Completion also counts as verified, and onAdReward is relayed here directly rather than
        // at close.
        rewardVerified = true;
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd onVideoComplete");
        controller.reportAdEvent((byte) 22);
        if (controller.rewardCallback != null) { controller.rewardCallback.onAdReward(); }
    }

    @Override
    public void onVideoError() {
        BaseLogger.defaultInstance.debug(TAG, "rewardVideoAd onVideoError");
        controller.reportAdEvent((byte) 26);
        if (controller.rewardCallback != null) controller.rewardCallback.onAdFailed();
    }
}
