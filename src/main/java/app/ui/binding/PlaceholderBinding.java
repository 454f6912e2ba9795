/*
 * Pairs a LinearLayout root with its nested title bar; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** titleBar + placeholder 占位布局。 */
public final class PlaceholderBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;

    /**
     * The title bar is the third argument, after the frame, so callers must pass the views in
     * root, frame, title-bar order.
     */
    public PlaceholderBinding(@NonNull LinearLayout root, @NonNull FrameLayout ph, @NonNull TitleBarBinding tb) {
        this.rootLayout = root;
        this.titleBar = tb;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
