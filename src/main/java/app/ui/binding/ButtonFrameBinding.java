/*
 * Groups the views of a LinearLayout screen that has one button, three FrameLayouts and six plain
 * Views, so code can reach each one through a field. Every field is final and set once in the
 * constructor, so a binding always points at the views it was built with. Showing a freshly
 * inflated copy of the layout needs a new binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonFrameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewFive;

    @NonNull
    public final View viewSix;

    /**
     * Each argument whose name matches a field is stored in that field. The FrameLayout and View
     * arguments share types, so passing them in the wrong position still compiles and silently
     * points a field at the wrong view; callers must follow the declared order.
     */
    public ButtonFrameBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree, @NonNull TitleBarBinding titleBar, @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree, @NonNull View viewFour, @NonNull View viewFive, @NonNull View viewSix) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.viewSix = viewSix;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
