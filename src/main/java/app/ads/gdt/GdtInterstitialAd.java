/*
 * Loads and shows a unified interstitial ad, tracking it with the same status and showState values
 * as the banner wrapper. loadAd builds a fresh ad with an anonymous listener. That listener moves
 * status to 2 or 3, replays a queued show, and reports clicks and failures. Closing the ad
 * notifies AdCloseHelper, resumes the activity and starts the next load right away. Exposure is
 * reported from showAd after show() returns, not from the SDK's exposure callback.
 */
package app.ads.gdt;

import app.sdk.game.misc.AdCloseHelper;
import app.stats.AdActionEvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd {

    private static final String TAG = "gamesdk_gdtInter2";
    public UnifiedInterstitialAD interstitialAd;
    public Activity activity;
    public String appId;
    public String posId;
    public String pageId;
    public int status;// 0 未初始化, 1 加载中, 2 已加载完成, 3 加载失败
    public int showState = 3;// 1 展示中, 2 需要展示, 3 无需展示

    /**
     * The ids are fixed here, because loadAd takes no arguments and reuses these fields for every
     * reload.
     */
    public GdtInterstitialAd(Activity activity, String appId, String posId, String pageId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.pageId = pageId;
    }

    public final void reportEvent(byte event) {
        AdActionEvent adActionEvent = new AdActionEvent();
        adActionEvent.reportAd(this.pageId, this.posId, "", event, "游戏内插屏", this.pageId, "模板插屏", "优量汇");
    }
    // 加载广告
    public void loadAd() {
        Log.i(TAG, "loadAd");
        // An empty id returns early and leaves status unchanged, so showAd falls into its reload
        // branch and returns here again.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.posId)) {
            Log.i(TAG, "loadAd param error and mAppId: " + this.appId + " mCodeId: " + this.posId);
            return;
        }
        if (this.interstitialAd != null) {
            // The old ad is destroyed and cleared before its replacement is built.
            this.interstitialAd.destroy();
            this.interstitialAd = null;
        }
        // 广告状态回调
        this.interstitialAd = new UnifiedInterstitialAD(this.activity, this.appId, this.posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.i(TAG, "onADReceive");
                status = 2;
                // Replays a showAd call that arrived while status was 1.
                if (showState == 2) {
                    showAd();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            @SuppressLint("DefaultLocale")
            public void onNoAD(AdError error) {
                Log.i(TAG, String.format("Inter2 onNoAD，adPostId = %s, eCode = %d, eMsg = %s", posId, error.getErrorCode(), error.getErrorMsg()));
                // Marks the load as failed, so the next showAd call reloads instead of showing.
                status = 3;
                reportEvent((byte) 21);
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "onADClicked");
                reportEvent((byte) 2);
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "onADClosed");
                // The helper calls run before the reload; the reload then sets status back to 1,
                // so a showAd call made soon after is queued until the new ad arrives.
                AdCloseHelper.notifyClosed(activity);
                AdCloseHelper.resumeActivity(activity);
                loadAd();
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        // Status becomes 1 only after the id check passed and a new ad object exists.
        status = 1;
        this.interstitialAd.loadAD();
    }

    // 展示广告
    public boolean showAd() {
        // 判断是否加载完成
        if (this.status == 1) {
            this.showState = 2;
            return true;
        } else if (this.interstitialAd != null && this.status != 3) {
            try {
                this.showState = 1;
                this.interstitialAd.show();
                // Code 1 is reported as soon as show() returns without throwing.
                this.reportEvent((byte) 1);
                Log.i(TAG, "showAd success");
                return true;
            } catch (Exception e) {
                Log.e(TAG, "showAd: ", e);
                return false;
            }
        } else {
            // No ad object or a failed load: the ad reloads and false is returned, and the new ad
            // is not shown automatically.
            this.showState = 3;
            this.loadAd();
            return false;
        }
    }
}
