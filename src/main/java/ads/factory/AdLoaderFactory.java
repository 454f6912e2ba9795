/*
 * Abstract factory that builds an AdLoaderBase for one AdItem; the activity and item are required,
 * while the source provider, load listener and container may be null.
 */
package ads.factory;

import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdLoaderFactory {
    public abstract AdLoaderBase create(
            @NonNull Activity activity, @NonNull AdItem item
            , @Nullable AdSourceProvider adSource
            , @Nullable LoadListener listener, @Nullable AdContainer eventListener);
}
