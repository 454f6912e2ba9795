/*
 * Common base for the Pangle loaders: it gives a fixed loader name and a helper that obtains the
 * SDK's ad-native client, which subclasses use in startLoad to issue their requests.
 */
package adapter.pangle.loader;

import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public abstract class PangleAdLoader extends AdLoaderBase {


    public PangleAdLoader(@NonNull Activity activity, @NonNull AdItem adSource, AdSourceProvider sourceProvider, @Nullable LoadListener loadListener, @Nullable AdContainer container) {
        super(activity, adSource, sourceProvider, loadListener, container);
    }

    @Override
    public String getLoaderName() {
        return "穿山甲";
    }

    /**
     * Builds the client from the SDK ad manager using the appContext held by the base loader.
     */
    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(appContext);
    }

}
