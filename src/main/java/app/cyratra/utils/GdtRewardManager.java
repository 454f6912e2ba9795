/*
 * Loads rewarded-video ads through the GDT SDK, keeping one RewardVideoAD per scene string in
 * adMap and reusing it on later requests. loadAd initialises the SDK when needed, creates an ad
 * for a scene not seen before, starts a load, and points rewardVideoAD at that scene's ad.
 * GdtRewardListener's onADLoad sets isRewardLoaded and, when pendingShow is set, clears it and
 * shows rewardVideoAD. Its onError shows a toast. On reward, the listener built in loadAd posts
 * AdWatched for SCENE_LOTTERY, whatever the scene string.
 */
package app.cyratra.utils;

import android.app.Activity;
import android.content.Context;

import com.android.youzhuan.share.model.AdWatched;
import app.ui.activitystack.Logger2;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sync.util.CommonUtils;

public final class GdtRewardManager {
    public static final GdtRewardManager INSTANCE = null;
    /**
     * Keyed by scene string; entries are added but never removed here, so each scene keeps the ad
     * object from its first request.
     */
    public static Map<String, RewardVideoAD> adMap = new LinkedHashMap<>();
    public static RewardVideoAD rewardVideoAD = null;
    public static boolean isRewardLoaded = false;
    public static boolean pendingShow = false;

    /**
     * initWith runs only while the SDK reports itself uninitialised, using the application
     * context, so repeated calls do nothing further.
     */
    public static final void initSdk(Context ctx) {
        if (!GDTADManager.getInstance().isInitialized()) {
            GDTADManager.getInstance().initWith(ctx.getApplicationContext(), "YOUR_GDT_APP_ID");
        }
    }

    public static final void loadAd(final Activity activity, String scene) {
        if (activity == null) {
            return;
        }
        initSdk(activity);
        // A new ad and listener are built only for a scene not seen before; later calls reuse the
        // stored ad and reload it.
        if (adMap.get(scene) == null) {
            final RewardVideoADListener listener = new GdtRewardListener() {
                @Override
                public void onReward() {
                    Logger2.logInfo("GDT Video:onReward");
                    AdManager.AdScene scene1 = AdManager.AdScene.SCENE_LOTTERY;
                    EventBus.getDefault().post(new AdWatched(scene1));
                }

                @Override
                public void onADLoad() {
                    // Only the ad of the most recently requested scene may take a pending show.
                    if (adMap.get(scene) == rewardVideoAD) {
                        super.onADLoad();
                    } else {
                        // Identity comparison: after loadAd moved rewardVideoAD to another scene,
                        // this ad's load only logs and leaves isRewardLoaded and pendingShow
                        // unchanged.
                        Logger2.logInfo("GDT Video:onADLoad");
                    }
                }
            };
            String appid = "YOUR_GDT_POS_ID";
            // The ad is bound to the activity of the first request for its scene; later requests
            // for that scene reuse it, whatever activity they pass.
            RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, appid, listener);
            adMap.put(scene, rewardVideoAD);
        }
        RewardVideoAD rewardVideoAD1 = adMap.get(scene);
        if (rewardVideoAD1 != null) {
            // loadAD runs on every request, including repeat requests for a scene that already has
            // an ad.
            rewardVideoAD1.loadAD();
        }
        // Points at the most recently requested scene; onADLoad shows this one when pendingShow is
        // set and this ad fired the callback.
        rewardVideoAD = adMap.get(scene);
    }

    public static class GdtRewardListener implements RewardVideoADListener {
        @Override
        public void onADLoad() {
            isRewardLoaded = true;
            if (pendingShow) {
                // The flag is cleared before showing, so a later load callback does not show a
                // second time.
                pendingShow = false;
                RewardVideoAD ad = rewardVideoAD;
                if (ad != null) {
                    ad.showAD();
                }
            }
            Logger2.logInfo("GDT Video:onADLoad");
        }

        @Override
        public void onVideoCached() {
            Logger2.logInfo("GDT Video:onVideoCached");
        }

        @Override
        public void onADExpose() {
            Logger2.logInfo("GDT Video:onADExpose");
        }

        /**
         * Empty in the base class, so a reward does nothing unless a subclass overrides this.
         */
        @Override
        public void onReward() {
        }

        @Override
        public void onADClick() {
            Logger2.logInfo("GDT Video:onADClick");
        }

        @Override
        public void onVideoComplete() {
            Logger2.logInfo("GDT Video:onVideoComplete");
        }

        @Override
        public void onADShow() {
            Logger2.logInfo("GDT Video:onADShow");
        }

        @Override
        public void onADClose() {
            Logger2.logInfo("GDT Video:onADClose");
        }

        @Override
        public void onError(AdError adError) {
            Logger2.logInfo("GDT Video:onError" + (adError == null ? null : adError.getErrorMsg()));
            // The fallback text is used when either the error or its message is null.
            String error = "未知原因";
            if (adError != null) {
                String errorMsg = adError.getErrorMsg();
                if (errorMsg != null) {
                    error = errorMsg;
                }
            }
            CommonUtils.showToast("加载视频失败：" + error);
        }
    }
}
