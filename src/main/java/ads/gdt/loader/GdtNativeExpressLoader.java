/*
 * Loads one or more native express ads in a single request and wraps each returned view in a
 * GdtNativeExpressView. startLoad creates the SDK loader with full-width, auto-height sizing, sets
 * muted autoplay video options and asks for getMaxLoad() ads. When ads arrive, the wrappers are
 * stored in adViews and passed to the load listener, and an empty or null result moves on through
 * loadNext. Per-view exposure, click and close callbacks are routed to the matching wrapper by
 * findAdView, which finds nothing until adViews has been filled.
 */
package ads.gdt.loader;

import adapter.base.loader.BaseAdLoader;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;
import ads.gdt.render.GdtNativeExpressView;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrario.gdtfit.source.GdtSource;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeExpressLoader extends BaseGdtLoader {

    /**
     * Wrappers from the latest onADLoaded, in the order the SDK returned them. The field is null
     * until then and is replaced, not appended to, on each load.
     */
    public List<BaseAdLoader<?>> adViews;

    public GdtNativeExpressLoader(@NonNull Activity activity,
                                  @NonNull AdItem item,
                                  AdSourceProvider adSource,
                                  @Nullable LoadListener listener,
                                  @Nullable AdContainer config) {
        super(activity, item, adSource, listener, config);
    }

    @Override
    public void startLoad() {
        String appId = "";
        if (adSource instanceof GdtSource) appId = ((GdtSource) adSource).getAppId();
        NativeExpressAD adView = new NativeExpressAD(activity, new ADSize(
                ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appId, adId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADLoaded");
                        // A null or empty list reports nothing to the listener and hands control
                        // to loadNext instead. onNoAD, by contrast, reports a failure.
                        if (adList == null || adList.isEmpty()) {
                            loadNext();
                        } else {
                            List<BaseAdLoader<?>> views = new ArrayList<>();
                            // Builds one wrapper per SDK view and keeps the SDK's order; for
                            // example, three views give a three-item list.
                            for (NativeExpressADView ad : adList) {
                                BaseAdLoader<?> loader =
                                        new GdtNativeExpressView(ad, item, adSource);
                                views.add(loader);
                            }
                            // Stored before the listener runs, so findAdView can already match
                            // callbacks; the listener receives this same list object.
                            adViews = views;
                            AdLoaderBase.ListenerBridge bridge = listenerBridge;
                            if (bridge != null) {
                                // Listener errors are caught and discarded so they never escape
                                // into the SDK callback.
                                try {
                                    LoadListener loadListener = bridge.delegate;
                                    if (loadListener != null) {
                                        loadListener.onAdLoaded(views);
                                    }
                                } catch (Exception e) {
                                    // errors thrown by the load listener are ignored
                                }
                            }
                        }
                    }

                    // Render results are only logged; neither success nor failure is passed on to
                    // the wrapper or the listener.
                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onRenderSuccess");
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADExposure");
                        // Maps the SDK view back to its wrapper. A null result, when no list is
                        // loaded or no wrapper matches, silently drops the event.
                        BaseAdLoader<?> loader = findAdView(GdtNativeExpressLoader.this, adView);
                        if (loader != null) loader.innerListener.onAdExposed();
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADClicked");
                        BaseAdLoader<?> loader = findAdView(GdtNativeExpressLoader.this, adView);
                        if (loader != null) loader.innerListener.onAdClicked();
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADClosed");
                        BaseAdLoader<?> loader = findAdView(GdtNativeExpressLoader.this, adView);
                        if (loader != null) loader.innerListener.onAdClosed();
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADLeftApplication");
                    }

                    @Override
                    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                        Log.i("gamesdk_AdLoader", "GdtNativeExpressLoader onADCloseOverlay");
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        // Logged through logEvent rather than Log.i, then reported as a load
                        // failure through the bridge when one exists.
                        logEvent(String.format("GdtInteractionLoader onNoAD, eCode = %s, eMsg = %s",
                                adError.getErrorCode(), adError.getErrorMsg()));
                        if (listenerBridge != null) {
                            listenerBridge.onAdLoadFailed("onNoAD", adError.getErrorCode(),
                                    adError.getErrorMsg());
                        }
                    }
                });
        // Applied before loadAD is called, so the settings cover the ads of this request: autoplay
        // is muted, and the policy value is passed to the SDK unchanged.
        adView.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests up to getMaxLoad() ads at once, each arriving as one entry of the onADLoaded
        // list.
        adView.loadAD(getMaxLoad());
    }

    // finds the wrapper whose view is the given native express view
    public static BaseAdLoader findAdView(GdtNativeExpressLoader loader, NativeExpressADView view) {
        // Matches by reference: createView on a GdtNativeExpressView returns its SDK view, so the
        // wrapper built from that view is found. The first match is returned, or null when adViews
        // is null, empty or holds no such view.
        if (loader.adViews != null && !loader.adViews.isEmpty())
            for (BaseAdLoader adView : loader.adViews)
                if (adView.createView() == view) return adView;
        return null;
    }

}
