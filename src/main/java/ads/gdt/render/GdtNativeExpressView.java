/*
 * Wraps one SDK native express view. startLoad renders it, bindActivity puts it into the config's
 * container, and onRelease destroys it.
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

import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtNativeExpressView extends BaseAdLoader<NativeExpressADView> {

    public GdtNativeExpressView(@NonNull NativeExpressADView target,
                                @NonNull AdItem item,
                                @NonNull AdSourceProvider adSource) {
        super(target, item, adSource);
    }

    @Nullable
    @Override
    public View createView() {
        // Returns the SDK view itself, which is the reference GdtNativeExpressLoader.findAdView
        // compares against.
        return target;
    }

    @Override
    public void startLoad(@NonNull Activity activity, @Nullable AdContainer config,
                          @Nullable AdEventListener listener) {
        target.render();
    }

    @Override
    public void bindActivity(Activity activity) {
        // Skips a view that already has a parent, since Android throws when such a view is added
        // again, and does nothing when there is no config or container.
        if (target != null && target.getParent() == null
                && config != null && config.container != null) {
            config.container.addView(target);
        }
    }

    @Override
    public void onRelease() {
        // The base release logic runs before the SDK view is destroyed.
        super.onRelease();
        if (target != null) {
            target.destroy();
        }
    }
}
