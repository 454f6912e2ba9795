/*
 * Binds the smallest item layout here, a LinearLayout root holding one image, and keeps both as
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView image;

    public ImageItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image) {
        this.rootLayout = rootLayout;
        this.image = image;
    }

    /**
     * Returns the LinearLayout root that a list adapter or parent attaches.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
