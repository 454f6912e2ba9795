/*
 * Shows a native interstitial ad from TTAdSdk inside a caller-supplied layout. The constructor
 * looks up the layout's views and sizes the image and logo. loadAd then creates the SDK objects
 * and requests ads; its listener retries failed requests and appends loaded ads to the nativeAds
 * queue. showNextAd takes the head of that queue, fills the views through bindAdView and wires
 * click and show callbacks through registerInteraction, or requests more ads when the queue is
 * empty. posId must be set before loadAd, and loading, retryCount and hasReportedShow carry state
 * between these calls.
 */
package ad.game.express;

import app.cmgame.GameCallback;
import app.game.misc.AdConfigHolder;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.AdActionEvent;
import app.stats.GameUtils;
import app.stats.H5ErrorEvent;
import telsalia.TelsaLiaHelper;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生插屏
 */
public class NativeInteractionAd {
    /**
     * Created lazily in loadAd; if creation throws it stays null and no request is sent.
     */
    public TTAdNative adNative;
    public ViewGroup container;
    public AdSlot adSlot;
    public TTAdNative.NativeAdListener adListener;
    public String posId;
    public String gameName;
    public String gameId;
    /** The ad being shown. */
    public TTNativeAd nativeAd;
    public String rewardTag;
    /**
     * Set true when showNextAd binds an ad; set false when the queue is empty, a load returns no
     * ads, or retries run out.
     */
    public boolean loading = false;
    /**
     * Filled by the constructor with one default entry when it is empty.
     */
    public List<String> adPriorities = new ArrayList<>();
    /**
     * Counts retries inside onError; every entry to loadAd or showNextAd resets it to 0.
     */
    public int retryCount = 0; // 重试

    public ImageView adImage;
    public ImageView iconImage;
    public TextView descText;
    public TextView titleText;
    public Button downloadButton;
    public Button detailButton;
    public ImageView logoImage;

    /**
     * Reset for each registered ad so that onAdShow reports only the first show of that ad.
     */
    public boolean hasReportedShow = false; // 已经上报展示日志
    /**
     * FIFO queue: onNativeAdLoad appends and showNextAd consumes index 0.
     */
    public List<TTNativeAd> nativeAds = new ArrayList<>(); // 原生广告队列

    /**
     * The container must hold every looked-up id; a missing close area, image or logo view leaves
     * null and the calls below throw.
     */
    public NativeInteractionAd(ViewGroup container) {
        this.container = container;
        BaseLogger.defaultInstance.debug("gamesdk_InterAD", "mGameName - " + gameName);
        // 广告优先级
        if (adPriorities.isEmpty()) {
            adPriorities.add("key_ad_tt");
            BaseLogger.defaultInstance.debug("gamesdk_InterAD", "initAdPriority default ad：key_ad_tt");
        }

        adImage = container.findViewById(R.id.cmgame_sdk_image_view_ad);
        iconImage = container.findViewById(R.id.cmgame_sdk_icon_ad);
        titleText = container.findViewById(R.id.cmgame_sdk_ad_title);
        descText = container.findViewById(R.id.cmgame_sdk_text_ad);
        downloadButton = container.findViewById(R.id.cmgame_sdk_button_ad_download);
        detailButton = container.findViewById(R.id.cmgame_sdk_button_ad_detail);
        logoImage = container.findViewById(R.id.cmgame_sdk_old_interaction_ad_logo);

        RelativeLayout closeButtonArea = container.findViewById(R.id.cmgame_sdk_close_button_area);
        closeButtonArea.setOnClickListener(new CloseClickListener(this));
        // 原生插屏图片展示
        int screenWidth = AdConfigHolder.getContext().getResources().getDisplayMetrics().widthPixels;
        // Height follows the 720x380 image size requested in loadAd (about 0.527 of the width);
        // for example, a 1080 px wide screen gives (int)(1080*0.527) = 569 px.
        int adHeight = (int) (screenWidth * 0.527);
        RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
        adParams.height = adHeight;
        adImage.setLayoutParams(adParams);
        // Puts the logo 30 dp above the image's bottom edge; at density 3 and 569 px high, the top
        // margin is 569 - 90 = 479 px.
        int marginTop = adHeight - GameUtils.dp2px(AdConfigHolder.getContext(), 30.0F);
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoImage.getLayoutParams();
        logoParams.topMargin = marginTop;
        logoImage.setLayoutParams(logoParams);
    }

    /**
     * posId must be non-null, because isEmpty is called on it directly; an empty id returns before
     * any request.
     */
    public final void loadAd() {
        if (posId.isEmpty()) {
            return;
        }
        // The SDK objects are built only when one of them is missing, so repeated calls reuse the
        // same slot and native client.
        if (adNative == null || adSlot == null) {
            try {
                adNative = TTAdSdk.getAdManager().createAdNative(AdConfigHolder.getContext());
            } catch (Exception e) {
                Log.e("gamesdk_InterAD", "context", e);
                H5ErrorEvent.reportH5Error("createAdNative-游戏内插屏", 0, e.getMessage());
            }
            adSlot = new AdSlot.Builder()
                    .setCodeId(this.posId)
                    .setSupportDeepLink(true)
                    .setNativeAdType(2)
                    .setImageAcceptedSize(720, 380) //单位为px
                    .setRewardName("金币") // 奖励的名称
                    .setRewardAmount(3)
                    .setAdCount(1)
                    .setUserID("user123")
                    .build();
            BaseLogger.defaultInstance.debug("gamesdk_InterAD", "initAd mTTPosId: " + posId);
        }
        // A new listener replaces the old one on every call; retries inside onError pass
        // adListener, so they use whichever listener is current.
        adListener = new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                BaseLogger.defaultInstance.debug("gamesdk_InterAD", "loadH5Interaction onError - code: " + code + " message: " + message);
                // The first failure plus up to three retries gives at most four requests. The
                // fourth failure resets the counter, clears loading and reports action 21 with the
                // error.
                if (retryCount < 3) {
                    retryCount++;
                    if (adNative != null) {
                        adNative.loadNativeAd(adSlot, adListener);
                    }
                } else {
                    retryCount = 0; // 下次加载
                    loading = false;
                    report((byte) 21, "");
                    H5ErrorEvent.reportH5Error("onError-游戏内插屏", code, message);
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads != null && ads.size() > 0) {
                    // New ads are appended after any still queued, and the loop logs the titles of
                    // all queued ads, not only the new ones.
                    nativeAds.addAll(ads);
                    for (TTNativeAd ad : nativeAds) {
                        BaseLogger.defaultInstance.debug("gamesdk_InterAD", "loadH5Interaction onNativeAdLoad mTTPosId: " + posId + " size: " + ad.getTitle());
                    }
                    // Shows the oldest queued ad straight away.
                    showNextAd();
                } else {
                    loading = false;
                }
            }
        };
        if (adNative != null) {
            adNative.loadNativeAd(adSlot, adListener);
        }
        // Each loadAd call starts with a fresh retry budget.
        retryCount = 0;
    }

    /**
     * Fills the views from the ad. An icon or image without a URL is skipped, so the view keeps
     * whatever it showed before. Exceptions are logged and swallowed, so a partly filled view is
     * possible.
     */
    public final void bindAdView(TTNativeAd ad) {
        if (ad == null) {
            return;
        }
        try {
            BaseLogger.defaultInstance.debug("gamesdk_InterAD", "bindTouTiaoAd mTTPosId: " + posId);
            // icon
            if (ad.getIcon() != null && !TextUtils.isEmpty(ad.getIcon().getImageUrl())) {
                TelsaLiaHelper.loadGameIcon(AdConfigHolder.getContext(), ad.getIcon().getImageUrl(), iconImage);
            }
            // 图片
            if (ad.getImageList() != null && ad.getImageList().size() > 0
                    && !TextUtils.isEmpty(ad.getImageList().get(0).getImageUrl())) {
                TelsaLiaHelper.loadGameIcon(AdConfigHolder.getContext(), ad.getImageList().get(0).getImageUrl(), adImage);
            }
            descText.setText(ad.getDescription());
            titleText.setText(ad.getTitle());
            logoImage.setImageBitmap(ad.getAdLogo());

            // Exactly one of the two buttons is visible for any ad.
            if (ad.getInteractionType() == 4) {//下载类型
                downloadButton.setVisibility(View.VISIBLE);
                detailButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.GONE);
                detailButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e("gamesdk_InterAD", "context", e);
        }
    }

    /**
     * Binds and registers the oldest ad before removing it from the queue. The empty branch reuses
     * the existing SDK objects when all three exist; otherwise it goes through loadAd, which also
     * needs posId.
     */
    public final void showNextAd() {
        try {
            if (nativeAds != null && nativeAds.size() > 0) {
                loading = true;
                TTNativeAd ad = nativeAds.get(0);
                bindAdView(ad);
                registerInteraction(ad);
                // The ad leaves the queue but stays referenced by the interaction listener
                // registered above.
                nativeAds.remove(ad);
                retryCount = 0;
            } else { // 此处没有广告了,先加载再显示
                loading = false;
                if (adNative != null && adSlot != null && adListener != null) {
                    adNative.loadNativeAd(adSlot, adListener);
                    retryCount = 0;
                } else { // 加载所需对象尚未初始化
                    loadAd();
                }
            }
        } catch (Exception e) {
            Log.e("gamesdk_InterAD", "context", e);
        }
    }

    /**
     * @param action 上报参数
     */
    public final void report(byte action, String title) {
        AdActionEvent adActionEvent = new AdActionEvent();
        adActionEvent.reportAd(gameName, posId,
                title, action,
                "游戏内插屏", gameName, "插屏", "穿山甲");
    }

    /**
     * 注册广告交互
     *
     * @param ad 穿山甲广告
     */
    public final void registerInteraction(TTNativeAd ad) {
        // Cleared before registration so the next ad's first onAdShow is reported even if the
        // previous ad was shown.
        hasReportedShow = false;

        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(adImage);
        clickViews.add(downloadButton);
        clickViews.add(detailButton);
        clickViews.add(iconImage);
        clickViews.add(titleText);
        clickViews.add(descText);

        // The same list is passed as both the click views and the creative views, so taps on any
        // of the six views reach the listener below.
        ad.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                BaseLogger.defaultInstance.debug("gamesdk_InterAD", "onAdClicked");
                String title = ad != null ? ad.getTitle() : "";
                report((byte) 2, title);
                String tag = rewardTag;
                GameCallback callback = AdConfigHolder.callback;
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                BaseLogger.defaultInstance.debug("gamesdk_InterAD", "onAdCreativeClick");
                String title = ad != null ? ad.getTitle() : "";
                report((byte) 2, title);
                String tag = rewardTag;
                GameCallback callback = AdConfigHolder.callback;
            }

            @Override
            public void onAdShow(TTNativeAd ad) { // 一次展示就上报,不管播放了几次
                String title = ad != null ? ad.getTitle() : "";
                if (!hasReportedShow) {
                    hasReportedShow = true;
                    BaseLogger.defaultInstance.debug("gamesdk_InterAD", "onAdShow mTTPosId: " + posId);
                    report((byte) 1, title);
                    String tag = rewardTag;
                    GameCallback callback = AdConfigHolder.callback;
                } else {
                    BaseLogger.defaultInstance.debug("gamesdk_InterAD", "onAdShow and not report");
                }
            }

        });
    }
}
