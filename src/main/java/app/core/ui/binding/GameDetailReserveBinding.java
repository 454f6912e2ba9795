/*
 * Holds the reservation dialog's root row, its background image and its close image as typed
 * fields.
 */
package app.core.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The game reservation dialog: its picture and the close icon.
 */
public final class GameDetailReserveBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivClose;

    /**
     * No lookup is done here: the caller finds and passes in all three views, each marked NonNull.
     */
    public GameDetailReserveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
                                    @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
