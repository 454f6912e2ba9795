/*
 * Keeps typed references to a ConstraintLayout root, an aspect-ratio image, title and subtitle
 * text views and a bottom divider view. All of them are passed in once through the constructor and
 * then read as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.AspectRatioImageView;

public final class AspectInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AspectRatioImageView image;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are matched by position, and the parameter order (image and two layout views
     * before the text views) differs from the field order, so callers must follow this list.
     */
    public AspectInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AspectRatioImageView image, @NonNull ConstraintLayout master,
            @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
