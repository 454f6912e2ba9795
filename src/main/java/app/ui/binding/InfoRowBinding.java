/*
 * Keeps references to a LinearLayout row with a divider, an inner LinearLayout and four TextViews.
 * Callers set the four texts without searching the tree, and getRoot returns the outer
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InfoRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    /**
     * contentLayout and rootView are distinct LinearLayout references. getRoot returns only
     * rootView, so work on the whole row goes there.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * The four TextViews come consecutively in first-to-fourth order. Swapping any two compiles
     * and puts each text in the wrong slot.
     */
    public InfoRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull View dividerView,
        @NonNull LinearLayout contentLayout,
        @NonNull TextView firstText,
        @NonNull TextView secondText,
        @NonNull TextView thirdText,
        @NonNull TextView fourthText
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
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
