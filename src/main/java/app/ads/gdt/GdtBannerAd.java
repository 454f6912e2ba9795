/*
 * Loads a unified banner ad and attaches it to a host container, with the class serving as its own
 * SDK listener. loadAd stores the ids and starts an asynchronous load. The status field tracks
 * load progress, and showState records a pending display request. A showAd call made while loading
 * is therefore replayed by onADReceive once the ad arrives. Exposure, click and load failure are
 * reported through AdActionEvent with event codes 1, 2 and 21.
 */
package app.ads.gdt;

import app.game.misc.MiniGameState;
import app.stats.AdActionEvent;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd implements UnifiedBannerADListener {

    private static final String TAG = "gamesdk_gdtBanner";
    public UnifiedBannerView bannerView;
    public Activity activity;
    public String appId;
    public String posId;
    public String pageId;
    public ViewGroup container;
    public int status;// 0 未初始化, 1 加载中, 2 已加载完成, 3 加载失败
    /**
     * Starts at 3, so an ad that arrives before any showAd call is held and not attached
     * automatically.
     */
    public int showState = 3;// 状态, 1 展示中, 2 需要展示, 3 无需展示
    /**
     * Only stored by loadAd and passed back to it when showAd retries a failed load.
     */
    public String extra;

    @Override
    public void onADClosed() {
        Log.i(TAG, "onADClosed");
        if (MiniGameState.adListener != null) {
            // nothing is forwarded to the listener
        }
    }

    @Override
    public void onADReceive() {
        Log.i(TAG, "onADReceiv");
        // Status must become 2 before the replay below, or showAd would just set showState to 2
        // again and never attach the view.
        status = 2;
        if (this.showState == 2) {
            this.showAd();
        }
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "onADExposure");
        this.reportEvent((byte) 1);
        if (MiniGameState.adListener != null) {
            // nothing is forwarded to the listener
        }
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "onADClicked");
        this.reportEvent((byte) 2);
        if (MiniGameState.adListener != null) {
            // nothing is forwarded to the listener
        }
    }

    @Override
    public void onADLeftApplication() {
        Log.i(TAG, "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay() {
        Log.i(TAG, "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay() {
        Log.i(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG, String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
        // With status 3, the next showAd call reloads instead of attaching the view.
        status = 3;
        reportEvent((byte) 21);
    }

    public GdtBannerAd(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Creates a new AdActionEvent per call and sends the current pageId and posId with fixed
     * labels; before loadAd has run, those ids are still null.
     */
    public final void reportEvent(byte event) {
        AdActionEvent adActionEvent = new AdActionEvent();
        adActionEvent.reportAd(this.pageId, this.posId, "", event, "模板banner", this.pageId, "模板banner", "优量汇");
    }

    /**
     * 加载广告
     */
    public void loadAd(String appId, String posId, String pageId, String extra) {
        Log.i(TAG, "loadAd");
        this.appId = appId;
        this.posId = posId;
        this.pageId = pageId;
        this.extra = extra;
        // The ids are stored even when this check fails, but status and any existing banner view
        // are left as they were.
        if (TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.posId)) {
            Log.i(TAG, "loadAd param error and mAppId: " + this.appId + " mCodeId: " + this.posId);
            return;
        }
        status = 1;
        // Each load replaces the view, and the previous one is destroyed first.
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        // Passing this as the listener routes every SDK callback to the methods above.
        this.bannerView = new UnifiedBannerView(this.activity, this.appId, this.posId, this);
        this.bannerView.loadAD();
    }

    /**
     * 展示广告
     */
    public boolean showAd() {
        // Without a container nothing can be shown or queued, so any pending request is dropped.
        if (this.container == null) {
            this.showState = 3;
            return false;
        }
        // 判断是否加载完成
        if (this.status == 1) {
            // Still loading: the request is queued and true is returned, and onADReceive calls
            // showAd again when the ad is ready.
            this.showState = 2;
            return true;
        } else if (this.status == 3) {
            // After a failed load, the ad reloads with the last stored ids and returns false;
            // showState 3 means the reloaded ad is not attached until showAd is called again.
            this.showState = 3;
            this.loadAd(this.appId, this.posId, this.pageId, this.extra);
            return false;
        } else {
            try {
                this.showState = 1;
                // Clearing the container first keeps exactly one banner in it when showAd runs
                // repeatedly.
                this.container.removeAllViews();
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                this.container.addView(this.bannerView, -1, -2);
                this.container.setVisibility(View.VISIBLE);
                Log.i(TAG, "showAd success");
                return true;
            } catch (Exception e) {
                Log.e(TAG, "showAd: ", e);
                return false;
            }
        }
    }
}
