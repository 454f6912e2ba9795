/*
 * Holds a constraint-layout root together with one image view and one text view, so callers reach
 * them as fields. There is no bind or inflate step, so the views are passed in already found, and
 * getRoot returns the root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// Custom binding for ConstraintImage with text
public final class ConstraintImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * Callers must look up all three views themselves. Nothing here checks that they are children
     * of rootView.
     */
    public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
