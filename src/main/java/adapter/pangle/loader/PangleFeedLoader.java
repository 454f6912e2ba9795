/*
 * Requests Pangle self-rendered feed ads. startLoad builds an AdSlot and hands it to the SDK with
 * feedListener. On success, each returned ad is wrapped in a PangleFeedAdWrapper and the list is
 * delivered to the load listener held by listenerBridge. An empty result moves on with loadNext,
 * and an SDK error is reported to the bridge as a load failure.
 */
package adapter.pangle.loader;

import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import game.sdk.core.nativead.platform.pangle.PangleFeedAdWrapper;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class PangleFeedLoader extends PangleAdLoader {

    public PangleFeedLoader(@NonNull Activity activity, @NonNull AdItem adSource, AdSourceProvider sourceProvider, @Nullable LoadListener loadListener, @Nullable AdContainer config) {
        super(activity, adSource, sourceProvider, loadListener, config);
    }

    public TTAdNative.FeedAdListener feedListener = new TTAdNative.FeedAdListener() {
        @Override
        public void onError(int code, String message) {
            // The error is logged and then forwarded with the tag "onError", its code and its
            // message; unlike an empty result, it does not trigger loadNext.
            logEvent("TTFeedAdLoader  onError - code: " + code + " message: " + message);
            AdLoaderBase.ListenerBridge callback = PangleFeedLoader.this.listenerBridge;
            if (callback != null) {
                callback.onAdLoadFailed("onError", code, message);
            }
        }

        @Override
        public void onFeedAdLoad(List<TTFeedAd> ads) {
            // A null or empty list counts as no fill, so the loader moves on to loadNext rather
            // than failing.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }

            List wrappers = new ArrayList<>();
            for (TTFeedAd adObject : ads) {
                wrappers.add(new PangleFeedAdWrapper(adObject, item, adSource));
            }
            // Any exception from the consumer's onAdLoaded is caught and dropped, so it does not
            // propagate back into the SDK callback.
            AdLoaderBase.ListenerBridge callback = PangleFeedLoader.this.listenerBridge;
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
        // The width is 330 dp unless eventListener.position is positive. For example, a position
        // of 360 gives 360, and a position of 0 keeps 330.
        int expressWidth = 330;
        if (null != eventListener && eventListener.position > 0) {
            expressWidth = eventListener.position;
        }

        // The ad count comes from getMaxLoad, and the slot also carries a reward name and an
        // amount of 3.
        AdSlot adSlot = new AdSlot.Builder()
                // 广告码位id
                .setCodeId(adId)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setSupportDeepLink(true)
                // 图片的期望的分辨率
                .setImageAcceptedSize(600, 150)
                // 请求的广告数量
                .setAdCount(getMaxLoad())
                // 奖励的名称
                .setRewardName("金币")
                // 奖励的数量
                .setRewardAmount(3)
                .build();

        // The load is asynchronous, and results come back through feedListener.
        createAdNative2().loadFeedAd(adSlot, feedListener);
    }

}
