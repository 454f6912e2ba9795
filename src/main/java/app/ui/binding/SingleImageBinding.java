/*
 * Binds a layout made of a single ImageView, which is both the root and the only exposed view;
 * getRoot returns it as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public SingleImageBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
