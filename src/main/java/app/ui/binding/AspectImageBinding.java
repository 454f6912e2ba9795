/*
 * Holds direct typed references to the views of one layout, a ConstraintLayout root and an
 * AspectRatioImageView, so callers can reach them without repeated lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;

public final class AspectImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AspectRatioImageView image;

    public AspectImageBinding(@NonNull ConstraintLayout rootView, @NonNull AspectRatioImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    /**
     * Returns the ConstraintLayout root that callers attach to a parent or set as content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
