/*
 * Exposes the views of a card layout under a ConstraintLayout root: a rounded image, an icon,
 * title, subtitle and price text views, and an overlay view. The constructor sets each one once,
 * and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View overlay;

    @NonNull
    public final RoundedImageView image;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView icon;

    /**
     * Parameters are positional, with cardLayout and shadow placed between icon and titleText. The
     * three TextView arguments share a type, so shifting them compiles but binds the wrong text to
     * each field.
     */
    public CardBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView image,
            @NonNull ImageView icon, @NonNull ConstraintLayout cardLayout, @NonNull View shadow,
            @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull View overlay) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.overlay = overlay;
        this.image = image;
        this.priceText = priceText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
