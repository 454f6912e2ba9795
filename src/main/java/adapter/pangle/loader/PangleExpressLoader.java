/*
 * Requests Pangle template feed ads. startLoad builds an AdSlot and passes it to the SDK together
 * with nativeExpressListener, and the SDK answers through that listener. On success, each returned
 * ad is wrapped in a PangleExpressAdWrapper and the whole list goes to the load listener held by
 * listenerBridge. An empty result moves on with loadNext, while an SDK error is forwarded to the
 * bridge as a load failure.
 */
package adapter.pangle.loader;

import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import game.sdk.core.nativead.platform.pangle.PangleExpressAdWrapper;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class PangleExpressLoader extends PangleAdLoader {

    public PangleExpressLoader(@NonNull Activity activity, @NonNull AdItem adSource, AdSourceProvider sourceProvider, @Nullable LoadListener loadListener, @Nullable AdContainer container) {
        super(activity, adSource, sourceProvider, loadListener, container);
    }

    public TTAdNative.NativeExpressAdListener nativeExpressListener = new TTAdNative.NativeExpressAdListener() {

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty list is treated as no fill: the loader moves to loadNext instead of
            // reporting a failure.
            if (ads == null || ads.isEmpty()) {
                loadNext();
                return;
            }

            // The list is sized to the ad count, because exactly one wrapper is created per
            // returned ad.
            List wrappers = new ArrayList<>(ads.size());
            for (TTNativeExpressAd adObject : ads) {
                wrappers.add(new PangleExpressAdWrapper(adObject, item, adSource));
            }
            // Any exception thrown by the consumer's onAdLoaded is swallowed, so it does not
            // propagate back into the SDK callback.
            AdLoaderBase.ListenerBridge callback = PangleExpressLoader.this.listenerBridge;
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

        @Override
        public void onError(int errorCode, String message) {
            // The error is logged and then passed on with the tag "onError", its code and its
            // message; nothing here calls loadNext.
            logEvent("TTExpressFeedAdLoader  onError - code: " + errorCode + " message: " + message);
            AdLoaderBase.ListenerBridge callback = PangleExpressLoader.this.listenerBridge;
            if (callback != null) {
                callback.onAdLoadFailed("onError", errorCode, message);
            }
        }

    };

    @Override
    public void startLoad() {
        // The width defaults to 330 dp and is replaced by eventListener.position when that value
        // is positive. For example, a position of 300 gives 300, while a position of 0 or no
        // listener gives 330.
        int expressWidth = 330;
        if (null != eventListener && eventListener.position > 0) {
            expressWidth = eventListener.position;
        }

        AdSlot adSlot = new AdSlot.Builder()
            // 广告码位id
            .setCodeId(adId)
            // 期望模板广告的大小，单位dp
            .setExpressViewAcceptedSize(expressWidth, 0)
            .setSupportDeepLink(true)
            // 图片的期望的分辨率
            .setImageAcceptedSize(640, 330)
            //代表广告个数
            .setAdCount(getMaxLoad())
            .build();

        // The request is asynchronous, and results arrive in nativeExpressListener.
        createAdNative2().loadNativeExpressAd(adSlot, nativeExpressListener);
    }
}
