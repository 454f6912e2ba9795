/*
 * Holds a RoundedImageView and two TextViews under a ConstraintLayout root. Each is kept in a
 * final field set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.widget.RoundedImageView;

// 圆角图片和两个文本的条目绑定
public final class RoundedItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView valueText;

    /**
     * The two TextView parameters are matched only by position, so their order must follow
     * nameText and then valueText.
     */
    public RoundedItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RoundedImageView avatarImage, @NonNull TextView nameText,
            @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
