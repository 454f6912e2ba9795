/*
 * Holds a ConstraintLayout item with a title, an icon, a tag LinearLayout, a RecyclerView and four
 * TextViews. Callers reach each through a public final field, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollableListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout tagLayout;

    /**
     * Only the reference is held. The caller must set an adapter and a layout manager before this
     * list shows anything, as RecyclerView requires.
     */
    @NonNull
    public final RecyclerView listRecyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Positional parameters mix adjacent same-typed views: arrowImage and iconImage are both
     * ImageViews, and firstText through fourthText are four TextViews in order. Swapping either
     * pair compiles and misbinds the fields.
     */
    public ScrollableListBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView titleText,
        @NonNull ImageView arrowImage,
        @NonNull ImageView iconImage,
        @NonNull LinearLayout tagLayout,
        @NonNull RecyclerView listRecyclerView,
        @NonNull HorizontalScrollView scrollLayout,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.tagLayout = tagLayout;
        this.listRecyclerView = listRecyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
