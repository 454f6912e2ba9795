/*
 * Holds typed references to the views of one item layout: a ConstraintLayout root with a rounded
 * avatar, an icon image and two text lines. Code that builds it passes in views it has already
 * found, and later code reads the public final fields instead of looking the views up again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class AvatarItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public AvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView avatarImage, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout given to the constructor, so the root never changes
        // for the life of the binding.
        return rootView;
    }

}
