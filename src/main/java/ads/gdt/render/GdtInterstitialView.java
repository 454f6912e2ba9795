/*
 * Wraps a loaded unified interstitial ad so it can be handed out like the other ad wrappers. It
 * supplies no embeddable view, and the ad is displayed when bindActivity calls show on the SDK
 * object.
 */
package ads.gdt.render;

import adapter.base.loader.BaseAdLoader;
import ads.listener.AdEventListener;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialView extends BaseAdLoader<UnifiedInterstitialAD> {

    public GdtInterstitialView(@NonNull UnifiedInterstitialAD target,
                               @NonNull AdItem item,
                               @NonNull AdSourceProvider adSource) {
        super(target, item, adSource);
    }

    @Override
    public void onRelease() {
        if (target != null) target.destroy();
    }

    @Nullable
    @Override
    public View createView() {
        // No view is supplied, so any code that calls createView gets null for this wrapper.
        return null;
    }

    /**
     * Left empty, because the ad has already loaded by the time this wrapper is built.
     */
    @Override
    public void startLoad(@NonNull Activity activity, @Nullable AdContainer config,
                          @Nullable AdEventListener listener) {
    }

    @Override
    public void bindActivity(Activity activity) {
        if (target != null) target.show();
    }
}
