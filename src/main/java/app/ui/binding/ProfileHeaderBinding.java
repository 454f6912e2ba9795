/*
 * Holds an ImageView and four TextViews under a ConstraintLayout root. Each is kept in a final
 * field set once by the constructor, which does no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView timeText;

    /**
     * The four TextView parameters are matched only by position, so swapping two of them compiles
     * but binds the wrong text views.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage, @NonNull TextView nameText,
            @NonNull TextView descText, @NonNull TextView actionText,
            @NonNull TextView timeText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.descText = descText;
        this.actionText = actionText;
        this.timeText = timeText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
