/*
 * Loads one unified interstitial ad from the SDK and reports the result to the load listener.
 * startLoad builds the ad from the source's app ID and this loader's ad ID, then calls loadAD, and
 * the SDK answers through the anonymous listener. When the ad is received, a GdtInterstitialView
 * wrapper is created and handed to the listener in a one-item list. Later exposure, click and
 * close callbacks go to that same wrapper through the adView field, while load failures go to the
 * listener bridge.
 */
package ads.gdt.loader;

import adapter.base.loader.BaseAdLoader;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;
import ads.gdt.render.GdtInterstitialView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrario.gdtfit.source.GdtSource;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtInterstitialLoader extends BaseGdtLoader {

    // 广告本体
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Wrapper handed out on receipt. It stays null until onADReceive runs with a listener bridge
     * present, so exposure, click and close events that arrive earlier, or when there is no
     * bridge, are dropped.
     */
    public BaseAdLoader<?> adView;

    public GdtInterstitialLoader(@NonNull Activity activity,
                                 @NonNull AdItem item,
                                 AdSourceProvider adSource,
                                 @Nullable LoadListener listener,
                                 @Nullable AdContainer config) {
        super(activity, item, adSource, listener, config);
    }

    @Override
    public void startLoad() {
        // 初始化
        String appId = "";
        // Only a GdtSource carries an app ID; with any other source appId stays empty and is
        // passed to the SDK as is.
        if (adSource instanceof GdtSource) appId = ((GdtSource) adSource).getAppId();
        interstitialAd = new UnifiedInterstitialAD(
                activity, appId, adId,
                new UnifiedInterstitialADListener() {
                    @Override
                    public void onADReceive() {
                        Log.i("gamesdk_AdLoader", "GdtInteractionLoader onADReceive");
                        if (listenerBridge != null) {
                            List<BaseAdLoader<?>> views = new ArrayList<>();
                            // Kept in the field as well as the list, because the exposure, click
                            // and close callbacks below find the wrapper only through adView.
                            adView = new GdtInterstitialView(interstitialAd, item, adSource);
                            views.add(adView);
                            AdLoaderBase.ListenerBridge bridge = listenerBridge;
                            try {
                                // The listener is read from the bridge's delegate and called
                                // directly, and anything it throws is swallowed so it cannot
                                // escape into the SDK callback.
                                LoadListener loadListener = bridge.delegate;
                                if (loadListener != null) {
                                    loadListener.onAdLoaded(views);
                                }
                            } catch (Exception e) {
                                // errors thrown by the load listener are ignored
                            }
                        }
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    @SuppressLint("DefaultLocale")
                    public void onNoAD(AdError adError) {
                        logEvent(String.format("GdtInteractionLoader onNoAD, eCode = %d, eMsg = %s",
                                adError.getErrorCode(), adError.getErrorMsg()));
                        // A failure goes through the bridge's onAdLoadFailed with a fixed tag plus
                        // the SDK's code and message. Success, by contrast, skips the bridge's
                        // methods and calls the delegate itself.
                        if (listenerBridge != null) {
                            listenerBridge.onAdLoadFailed("onNoAD", adError.getErrorCode(),
                                    adError.getErrorMsg());
                        }
                    }

                    @Override
                    public void onADOpened() {
                    }

                    @Override
                    public void onADExposure() {
                        // Copied to a local first, so the null check and the call use the same
                        // reference.
                        BaseAdLoader<?> loader = adView;
                        if (loader != null) loader.innerListener.onAdExposed();
                    }

                    @Override
                    public void onADClicked() {
                        Log.i("gamesdk_AdLoader", "GdtInteractionLoader onADClicked");
                        BaseAdLoader<?> loader = adView;
                        if (loader != null) loader.innerListener.onAdClicked();
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onADClosed() {
                        Log.i("gamesdk_AdLoader", "GdtInteractionLoader onADClosed");
                        BaseAdLoader<?> loader = adView;
                        if (loader != null) loader.innerListener.onAdClosed();
                    }
                });
        interstitialAd.loadAD();
    }

}
