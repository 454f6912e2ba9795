/*
 * Holds typed references to four text views and a divider view under a ConstraintLayout root. The
 * constructor sets them once, and they are read through final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final View divider;

    /**
     * master and spacer occupy the second and third positions, ahead of the four TextView
     * arguments. Those must be passed in textOne to textFour order, because the compiler cannot
     * tell them apart.
     */
    public InfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout master,
            @NonNull View spacer, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull View divider) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
