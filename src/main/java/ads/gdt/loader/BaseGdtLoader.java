/*
 * Base for this SDK's loaders. It passes the activity, ad item, source, optional listener and
 * optional container config unchanged to AdLoaderBase, and gives every subclass the same fixed
 * display name through getLoaderName.
 */
package ads.gdt.loader;

import ads.listener.LoadListener;
import ads.loader.AdLoaderBase;
import ads.model.AdContainer;
import ads.model.AdItem;
import ads.source.AdSourceProvider;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseGdtLoader extends AdLoaderBase {

    public BaseGdtLoader(@NonNull Activity activity,
                         @NonNull AdItem item,
                         AdSourceProvider adSource,
                         @Nullable LoadListener listener,
                         @Nullable AdContainer config) {
        super(activity, item, adSource, listener, config);
    }

    @Override
    public String getLoaderName() {
        return "优量汇";
    }

}
