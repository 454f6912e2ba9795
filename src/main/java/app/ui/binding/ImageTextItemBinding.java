/*
 * Gives direct access to a row's avatar image, title and subtitle inside a ConstraintLayout.
 * getRoot returns that container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

public final class ImageTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameters are positional and three are TextViews. checkText comes first and avatarImage
     * second, so titleText and subtitleText are the fourth and fifth arguments, and swapping them
     * would compile.
     */
    public ImageTextItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView checkText,
        @NonNull RoundedImageView avatarImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
