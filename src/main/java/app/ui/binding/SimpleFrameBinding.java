package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** titleBar + frameLayout 简单容器。 */
public final class SimpleFrameBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;

    /**
     * frame is required but never stored, so the FrameLayout cannot be reached through this
     * binding. titleBar is the third argument.
     */
    public SimpleFrameBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull TitleBarBinding tb) {
        this.rootLayout = root;
        this.titleBar = tb;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
