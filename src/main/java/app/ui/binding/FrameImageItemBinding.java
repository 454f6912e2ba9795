/*
 * Binds a list-item layout whose root is a FrameLayout and keeps that root and one image as final
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView image;

    /**
     * Arguments are positional; the image must be the second argument.
     */
    public FrameImageItemBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView image, @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    /**
     * Returns the FrameLayout root that an adapter or parent attaches.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
