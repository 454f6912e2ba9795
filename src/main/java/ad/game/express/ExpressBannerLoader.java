/*
 * Loads and shows one express banner at a time. loadBannerAd builds or reuses an AdSlot, requests
 * one banner, attaches the interaction and dislike callbacks and starts rendering;
 * ExpressBannerListener then stores the rendered view in expressView. showInContainer places that
 * view in the container and preloads the next banner. If no view exists yet, it starts a load and
 * sets renderState 2 so the listener shows the view once it renders. codeId, reportTag and
 * reportExtra are kept from the last load and reused by showInContainer.
 */
package ad.game.express;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.gamedata.cache.AdConfigProvider;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.AdActionEvent;
import app.stats.H5ErrorEvent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

// 模板Banner广告
public class ExpressBannerLoader {
    private static final String TAG = "gamesdk_ExpressBanner";

    public Activity activity;
    public TTAdNative adNative;
    public AdSlot adSlot;
    public String codeId;
    public View expressView;
    public ViewGroup container;
    /**
     * renderState values as set here: 3 means there is no container to show in, 2 means a render
     * is awaited for display, 1 means the view was placed in the container; it starts at 3.
     */
    public int renderState = 3;
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;
    public String reportTag;
    public String reportExtra;

    /**
     * Sends one ad action event tagged with this banner's position and code id; only the action
     * byte differs between callers.
     */
    public static void reportEvent(ExpressBannerLoader banner, byte action) {
        AdActionEvent adEvent = new AdActionEvent();
        adEvent.reportAd(banner.reportTag, banner.codeId, "",
                         action, "模板banner", banner.reportTag, "模板banner", "穿山甲");
    }

    public ExpressBannerLoader(Activity act) {
        activity = act;
    }

    /**
     * Returns true only when a rendered view was placed in the container. The other paths update
     * renderState and return false, and the missing-view path also starts a load with the last
     * code id, which does nothing if none was stored yet.
     */
    public final boolean showInContainer() {
        if (container == null) {
            renderState = 3;
            return false;
        }
        if (expressView == null) {
            renderState = 2;
            loadBannerAd(codeId, reportTag, reportExtra);
            return false;
        }

        try {
            renderState = 1;
            // Clearing first also detaches expressView when it is already in this container,
            // because addView rejects a view that still has a parent.
            container.removeAllViews();
            container.addView(expressView);
            container.setVisibility(View.VISIBLE);
            //渲染成功，下一个不用渲染，直接load一个新的缓存
            loadBannerAd(codeId, reportTag, reportExtra);
            return true;
        } catch (Exception e) {
            Log.e("TAG", "context", e);
        }
        return false;
    }

    // 加载一个banner
    public void loadBannerAd(String ADId, String position, String userQueryId) {
        if (TextUtils.isEmpty(ADId)) {
            BaseLogger.defaultInstance.debug(TAG, "loadBannerAd codeId is empty");
            return;
        }
        BaseLogger.defaultInstance.debug(TAG, "loadBannerAd ADId:" + ADId);
        //请求广告
        int expressWidth = 320;
        int expressHeight = 0;
        if (AdConfigProvider.getExpressSizeConfig() != null) {
            expressWidth = AdConfigProvider.getExpressSizeConfig().getWidth();
            expressHeight = AdConfigProvider.getExpressSizeConfig().getHeight();
        }
        // The slot is rebuilt only on the first load or when the code id changes, so a later size
        // config change does not reach an existing slot.
        if (adSlot == null || !this.codeId.equals(ADId)) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(ADId).setExpressViewAcceptedSize(
                    expressWidth,
                    expressHeight).setImageAcceptedSize(640, 320).setSupportDeepLink(true).setAdCount(1);
            adSlot = builder.build();
        }
        // These fields are stored after the slot check because that check compares against the
        // previous codeId.
        codeId = ADId;
        reportTag = position;
        reportExtra = userQueryId;
        // 创建TTAdNative对象
        if (adNative == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(activity);
            } catch (Exception e) {
                Log.e("TAG", "context", e);
                // 记录错误日志
                H5ErrorEvent.reportH5Error("createAdNative-模板banner", 0, e.getMessage());
            }
            // If the SDK cannot create its loader, this load is dropped; the next call tries to
            // create it again.
            if (adNative == null) return;
        }
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                BaseLogger.defaultInstance.debug(TAG, "loadExpressBannerAd  onError - code: " + i + " message: " + s);
                reportEvent(ExpressBannerLoader.this, (byte) 21);
                // 记录错误日志
                H5ErrorEvent.reportH5Error("onError-模板banner", i, s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result leaves expressView untouched, so a pending renderState 2 stays
                // pending.
                if (list.isEmpty()) {
                    return;
                }
                BaseLogger.defaultInstance.debug(TAG, "load success express : " + list.size());
                // 设置ExpressBanner的监听
                setExpressListener(list);
                // Only the first banner is rendered; rendering completes asynchronously in
                // ExpressBannerListener.onRenderSuccess or onRenderFail.
                list.get(0).render();
                list.remove(0);
            }
        });
    }

    /**
     * The interaction listener is created once and shared across loads, while a new dislike
     * callback is made on each load; the loop stops after index 0, so only the first ad gets them.
     */
    private void setExpressListener(List<TTNativeExpressAd> list) {
        if (list.isEmpty()) return;
        if (expressListener == null) expressListener = new ExpressBannerListener(this);
        // 绑定dislike监听
        TTAdDislike.DislikeInteractionCallback mTTAdDislike = new BannerDislikeCallback(this);
        // 只给第一个广告设置监听
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                break;
            }
            TTNativeExpressAd ad = list.get(i);
            ad.setExpressInteractionListener(expressListener);
            ad.setDislikeCallback(activity, mTTAdDislike);
        }
    }
}
