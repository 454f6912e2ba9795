/*
 * Holds direct references to one row's avatar image and name text so callers never search the
 * tree. getRoot hands back the ConstraintLayout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class AvatarItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView nameText;

    public AvatarItemBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull RoundedImageView avatarImage,
        @NonNull TextView nameText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
