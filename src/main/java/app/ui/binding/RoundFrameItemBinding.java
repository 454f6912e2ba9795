/*
 * Binds an item layout where a LinearLayout root wraps one rounded-corner frame. Both views are
 * kept as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.RoundCornerFrameLayout;

public final class RoundFrameItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The content container that callers fill; getRoot returns the outer LinearLayout, not this
     * frame.
     */
    @NonNull
    public final RoundCornerFrameLayout roundFrame;

    public RoundFrameItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundCornerFrameLayout roundFrame) {
        this.rootLayout = rootLayout;
        this.roundFrame = roundFrame;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
