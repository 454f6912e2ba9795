/*
 * Wraps a ConstraintLayout root and a RoundedImageView so callers get both as typed final fields.
 * getRoot hands back the root for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView image;

    /**
     * Arguments are positional: root, then image, then a TextView.
     */
    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
            @NonNull TextView masterText) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
