/*
 * Requests one Pangle interstitial template ad per load. startLoad sizes the AdSlot from
 * AdConfigProvider.getGameListExpressSize when that is set, and otherwise uses a 320 by 0 default.
 * Both branches request a single ad and send it through interactionListener. On success, the count
 * is logged and each ad is wrapped in a PangleInteractionAdWrapper before the list is delivered to
 * the load listener held by listenerBridge. An empty result moves on with loadNext, and an error
 * is reported to the bridge.
 */
package adapter.pangle.loader;

import app.gamedata.cache.AdConfigProvider;
import game.sdk.core.log.impl.GameLog;
import app.util.StringUtils;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import game.sdk.core.nativead.platform.pangle.PangleInteractionAdWrapper;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class PangleInteractionLoader extends PangleAdLoader {

    public PangleInteractionLoader(@NonNull Activity activity, @NonNull AdItem adSource, @Nullable AdSourceProvider sourceProvider, @Nullable LoadListener loadListener, @Nullable AdContainer container) {
        super(activity, adSource, sourceProvider, loadListener, container);
    }

    public TTAdNative.NativeExpressAdListener interactionListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            // The error is logged and forwarded with the tag "onError", its code and its message;
            // no loadNext follows.
            logEvent("TTInteractionLoader  onError - code: " + code + " message: " + message);
            AdLoaderBase.ListenerBridge callback = PangleInteractionLoader.this.listenerBridge;
            if (callback != null) {
                callback.onAdLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // No fill, meaning a null or empty list, moves on with loadNext instead of reporting
            // an error.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }
            // Logs how many ads came back before they are wrapped.
            String logMessage = StringUtils.newBuilder("TTInteractionLoader load success express : ").append(ads.size()).toString();
            GameLog.instance.debug("gamesdk_AdLoader", logMessage);

            List wrappers = new ArrayList<>();
            for (TTNativeExpressAd ad : ads) {
                wrappers.add(new PangleInteractionAdWrapper(ad, item, adSource));
            }
            // Any exception from the consumer's onAdLoaded is swallowed, so it does not propagate
            // back into the SDK callback.
            AdLoaderBase.ListenerBridge callback = PangleInteractionLoader.this.listenerBridge;
            if (callback != null) {
                try {
                    LoadListener listener = callback.delegate;
                    if (listener != null) {
                        listener.onAdLoaded(wrappers);
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    };

    @Override
    public void startLoad() {
        // One client serves whichever of the two branches below runs.
        TTAdNative adNative = createAdNative2();
        // The configured size is read at every use. A null result selects the default branch,
        // which returns early; otherwise the width and height are each fetched again below.
        if (null == AdConfigProvider.getGameListExpressSize()) {
            // 未配置尺寸时使用默认宽度 320
            float height = 0;
            float widht = 320;

            AdSlot adSlot = new AdSlot.Builder()
                    // 广告码位id
                    .setCodeId(adId)
                    .setExpressViewAcceptedSize(widht, height)
                    .setImageAcceptedSize(640, 320)
                    .setSupportDeepLink(true)
                    // 请求的广告数量
                    .setAdCount(1)
                    .build();

            // The early return keeps the configured-size request below from also being sent.
            adNative.loadInteractionExpressAd(adSlot, interactionListener);
            return;
        }

        // Both branches share the 640 by 320 image size, deep link support and a count of 1; only
        // the express view size differs.
        AdSlot adSlot = new AdSlot.Builder()
                // 广告码位id
                .setCodeId(adId)
                .setExpressViewAcceptedSize(AdConfigProvider.getGameListExpressSize().getWidth()
                        , AdConfigProvider.getGameListExpressSize().getHeight())
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                // 请求的广告数量
                .setAdCount(1)
                .build();

        adNative.loadInteractionExpressAd(adSlot, interactionListener);
    }
}
