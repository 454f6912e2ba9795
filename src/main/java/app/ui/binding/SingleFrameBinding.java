/*
 * Wraps a layout whose only bound view is its FrameLayout root, exposed both as rootView and
 * through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleFrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public SingleFrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
