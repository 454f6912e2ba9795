/*
 * Holds a LinearLayout root with three icon images, a divider and a label, stored as final fields
 * for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The three icons share a type, so firstIcon, secondIcon and thirdIcon are told apart only by
     * argument position.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView label;

    /**
     * Arguments are positional: the three ImageViews come right after the root, and the divider
     * and label come last.
     */
    public IconBarBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull LinearLayout iconRow,
            @NonNull View divider, @NonNull TextView label) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.divider = divider;
        this.label = label;
    }

    /**
     * Returns the LinearLayout root to attach to the parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
