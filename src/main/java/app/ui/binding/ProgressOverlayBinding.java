/*
 * Holds an overlay laid out in a ConstraintLayout: a Group, three images, a ProgressBar, two
 * dividers and a message text. A ConstraintLayout Group sets the visibility of every view it
 * references, so toggling overlayGroup shows or hides all of them at once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ProgressOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Visibility set directly on a view this Group references is overridden the next time the
     * Group applies its own. Views under the Group should be shown or hidden through overlayGroup.
     */
    @NonNull
    public final Group overlayGroup;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final TextView messageText;

    /**
     * imageOne, imageTwo and imageThree are three adjacent ImageViews, and dividerOne and
     * dividerTwo two adjacent Views. Passing either set out of order compiles but binds the wrong
     * view to each field.
     */
    public ProgressOverlayBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Group overlayGroup,
        @NonNull ImageView imageOne,
        @NonNull ImageView imageTwo,
        @NonNull ImageView imageThree,
        @NonNull FrameLayout backgroundFrame,
        @NonNull ProgressBar loadingBar,
        @NonNull View dividerOne,
        @NonNull View dividerTwo,
        @NonNull TextView messageText
    ) {
        this.rootView = rootView;
        this.overlayGroup = overlayGroup;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.loadingBar = loadingBar;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
