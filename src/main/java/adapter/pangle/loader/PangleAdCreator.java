/*
 * Chooses a Pangle loader by the ad item's adType string, mapping each of three type names to its
 * loader class and passing every argument straight through.
 */
package adapter.pangle.loader;

import ads.model.AdContainer;
import ads.model.AdItem;
import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.factory.AdLoaderFactory;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PangleAdCreator extends AdLoaderFactory {

    @Override
    public AdLoaderBase create(@NonNull Activity activity, @NonNull AdItem adSource, @Nullable AdSourceProvider adSourceProvider, @Nullable LoadListener loadListener, @Nullable AdContainer container) {
        // A switch on a String compares with equals, and it throws NullPointerException if adType
        // is null.
        switch (adSource.adType) {
            case "信息流":
                return new PangleFeedLoader(activity, adSource, adSourceProvider, loadListener, container);
            case "模板信息流":
                return new PangleExpressLoader(activity, adSource, adSourceProvider, loadListener, container);
            case "模板插屏":
                return new PangleInteractionLoader(activity, adSource, adSourceProvider, loadListener, container);
        }
        // Any unrecognised type yields null, so callers must check the result.
        return null;
    }

}
