/*
 * Loads native ads through TTAdSdk into a queue and shows the head of that queue as a card
 * inflated into a caller-supplied container. bindAd stores the container and two tags, inflates
 * the card once, and then either binds the next queued ad or, when the queue is empty, hides the
 * card and starts a load. loadNativeAd builds the slot and loader lazily and appends the results
 * to pendingAds. Called with true, it binds right after loading, using the container and tags from
 * the last bindAd. Each successful bind starts the AdCountDownTimer and prefetches the next ad.
 */
package cmgame.sdk.ads.nativead;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cmcm.cmgame.R;

import java.util.ArrayList;
import java.util.List;

import app.util.StringUtils;
import app.game.misc.AdConfigHolder;
import telsalia.TelsaLiaHelper;
import app.cmgame.sdk.logging.local.BaseLogger;
import app.stats.AdActionEvent;
import app.stats.GameUtils;
import app.stats.H5ErrorEvent;

public class NativeAdController {
    public AdSlot adSlot;
    public TTAdNative adNative;
    public TextView countdownView;
    public CountDownTimer countDownTimer;
    public TextView descView;
    public ImageView logoView;
    public FrameLayout imageContainer = null;
    public LinearLayout titleContainer = null;
    public ImageView adImageView = null;
    public TextView titleView = null;
    public View adView = null;
    public String configTag = null;
    public String adTitle = null;
    public ViewGroup container = null;
    public String sourceTag = null;
    public String codeId = null;
    /**
     * Holds ads that are loaded but not yet shown, in arrival order; bindAd takes from index 0 and
     * each load appends.
     */
    public List<TTNativeAd> pendingAds = new ArrayList<>();

    public NativeAdController(String str) {
        this.codeId = str;
    }

    /**
     * Sends one ad action event for this controller. The shown callers pass code 1 on show, 2 on
     * click and 21 on load error. adTitle is whatever bindAd last set, so it is null before the
     * first bind.
     */
    public static void reportAdEvent(NativeAdController controller, byte b) {
        new AdActionEvent().reportAd(controller.configTag, controller.codeId, controller.adTitle, b, "开屏大卡", controller.configTag, "大卡", "穿山甲");
    }

    public void loadNativeAd(final boolean z) {
        BaseLogger baseLogger = BaseLogger.defaultInstance;
        baseLogger.debug("gamesdk_ttNativeAd", StringUtils.newBuilder("loadNativeAd mCodeId:").append(this.codeId).toString());
        // The slot and the loader are built once and reused for every later load.
        if (this.adSlot == null) {
            this.adSlot = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setImageAcceptedSize(720, 380).setNativeAdType(2).setAdCount(1).setUserID("user123").build();
        }
        if (this.adNative == null) {
            try {
                this.adNative = TTAdSdk.getAdManager().createAdNative(AdConfigHolder.getContext());
            } catch (Exception e) {
                Log.e("TAG", "loadNativeAd", e);
                H5ErrorEvent.reportH5Error("createAdNative-开屏大卡", 0, e.getMessage());
            }
            // If creating the loader threw, the load is abandoned; adNative stays null, so the
            // next call tries to create it again.
            if (this.adNative == null) {
                return;
            }
        }
        this.adNative.loadNativeAd(this.adSlot, new TTAdNative.NativeAdListener() {
            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener
            public void onError(int i, String str) {
                BaseLogger baseLogger2 = BaseLogger.defaultInstance;
                baseLogger2.debug("gamesdk_ttNativeAd", "loadNativeAd onError code: " + i + " message: " + str);
                NativeAdController.reportAdEvent(NativeAdController.this, (byte) 21);
                H5ErrorEvent.reportH5Error("onError-开屏大卡", i, str);
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdNative.NativeAdListener
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // An empty result adds nothing and never triggers a bind.
                if (!list.isEmpty()) {
                    for (TTNativeAd tTNativeAd : list) {
                        BaseLogger baseLogger2 = BaseLogger.defaultInstance;
                        baseLogger2.debug("gamesdk_ttNativeAd", StringUtils.newBuilder("loadNativeAd onNativeAdLoad title:").append(tTNativeAd.getTitle()).append(" imageMode: ").append(tTNativeAd.getImageMode()).toString());
                    }
                    NativeAdController.this.pendingAds.addAll(list);
                    // Only a caller passing true gets an immediate bind. That bind reuses the
                    // container and tags saved by the most recent bindAd, so bindAd must have run
                    // at least once before.
                    if (z) {
                        NativeAdController nativeAdController = NativeAdController.this;
                        nativeAdController.bindAd(nativeAdController.container, NativeAdController.this.configTag, NativeAdController.this.sourceTag);
                    }
                }
            }
        });
    }

    public boolean bindAd(ViewGroup viewGroup, final String str, String str2) {
        this.container = viewGroup;
        this.configTag = str;
        this.sourceTag = str2;
        boolean z = false;
        // The card is inflated once per controller and its child views are cached; later binds
        // only refill them.
        if (this.adView == null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cmgame_sdk_loading_interaction_ad_layout, (ViewGroup) null, false);
            this.adView = inflate;
            this.imageContainer = (FrameLayout) inflate.findViewById(R.id.cmgame_sdk_ad_image_lay);
            this.titleContainer = (LinearLayout) this.adView.findViewById(R.id.cmgame_sdk_ad_title_lay);
            this.adImageView = (ImageView) this.adView.findViewById(R.id.cmgame_sdk_image_view_ad);
            this.titleView = (TextView) this.adView.findViewById(R.id.cmgame_sdk_ad_title);
            this.descView = (TextView) this.adView.findViewById(R.id.cmgame_sdk_ad_desc);
            this.countdownView = (TextView) this.adView.findViewById(R.id.cmgame_sdk_auto_close_tip);
            this.logoView = (ImageView) this.adView.findViewById(R.id.cmgame_sdk_ad_logo);
        }
        // With nothing queued, a load is started with false so it will not bind by itself, and the
        // card stays hidden until a later bindAd call.
        if (this.pendingAds.isEmpty()) {
            BaseLogger.defaultInstance.debug("gamesdk_ttNativeAd", "bindAd ad is empty");
            loadNativeAd(false);
            this.adView.setVisibility(8);
            this.container.setVisibility(8);
        } else {
            try {
                BaseLogger.defaultInstance.debug("gamesdk_ttNativeAd", "bindAd showAd");
                if (this.countDownTimer == null) {
                    // The duration is read from the config under the tag str, default 5 seconds,
                    // and only when the timer is first created. A value of 5 gives 5000 ms with a
                    // tick every 500 ms.
                    int intValue = GameUtils.getValue(str, "loading_ad_countdown_time", 5, int.class).intValue();
                    this.countDownTimer = new AdCountDownTimer(this, intValue * 1000, 500L);
                }
                this.countDownTimer.start();
                TTNativeAd tTNativeAd = this.pendingAds.remove(0);
                TelsaLiaHelper.loadGameIcon(AdConfigHolder.getContext(), tTNativeAd.getImageList().get(0).getImageUrl(), this.adImageView);
                String title = tTNativeAd.getTitle();
                this.adTitle = title;
                this.titleView.setText(new StringBuilder().append("[").append(title).append("]").toString());
                this.descView.setText(tTNativeAd.getDescription());
                this.logoView.setImageBitmap(tTNativeAd.getAdLogo());
                // The ad leaves the queue before its fields are read. An exception while reading
                // them, such as an empty image list, drops it and returns false.
                ArrayList<View> arrayList = new ArrayList<>();
                arrayList.add(this.imageContainer);
                arrayList.add(this.titleContainer);
                this.adView.setVisibility(0);
                // Removing the card first lets repeated binds into the same container re-add it
                // without adding it twice.
                this.container.removeView(this.adView);
                this.container.addView(this.adView);
                this.container.setVisibility(0);
                // The image and title areas are passed as both the click views and the creative
                // views, so the SDK handles taps on either area and reports them through
                // NativeAdInteractionListener.
                tTNativeAd.registerViewForInteraction(this.container, arrayList, arrayList, new NativeAdInteractionListener(this));
                // Refills the queue for the next bind without showing anything.
                loadNativeAd(false);
                z = true;
            } catch (Exception e) {
                Log.e("TAG", "onAdShow ", e);
            }
        }
        // Returns true only when an ad was taken from the queue and bound without an exception.
        return z;
    }
}
