/*
 * Holds the views of a card layout: a LinearLayout root, a FrameLayout, and title, subtitle, price
 * and date texts, all as final fields. The constructor receives the full view set in a fixed
 * order, and callers fill the cards by setting text on the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A FrameLayout inside the card, separate from the LinearLayout root that getRoot returns.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    /**
     * Nine positional arguments, five of them TextViews in the order title, subtitle, price, date,
     * extra. Two same-typed arguments swapped still compile but show text in the wrong place.
     */
    public InfoCardBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView image,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView priceText, @NonNull TextView dateText, @NonNull TextView extraText) {
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    /**
     * Returns the LinearLayout root of the card.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
