/*
 * Holds the views of one point-task row and returns its ConstraintLayout root from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Point task row of the VIP page: icon, task name, description and the task button.
 */
public final class CaptionCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * A plain View, not an ImageView, so it offers no image methods.
     */
    @NonNull
    public final View iconCenter;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView action;

    /**
     * The three TextView arguments share a type, so swapping title, subtitle and action compiles
     * but binds the wrong text.
     */
    public CaptionCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull View iconCenter,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull TextView action) {
        this.rootView = rootView;
        this.image = image;
        this.iconCenter = iconCenter;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
