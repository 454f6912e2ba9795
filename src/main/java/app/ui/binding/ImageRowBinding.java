/*
 * Binds a row layout made of a LinearLayout root, an image and an inner LinearLayout. All three
 * are kept as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView image;

    /**
     * Shares a type with rootLayout, so the two are told apart only by argument order; passing
     * them swapped would make getRoot return the inner row.
     */
    @NonNull
    public final LinearLayout contentRow;

    public ImageRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image,
            @NonNull LinearLayout contentRow) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.contentRow = contentRow;
    }

    /**
     * Returns the outer LinearLayout given as the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
