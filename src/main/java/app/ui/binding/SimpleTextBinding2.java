/*
 * Exposes a single TextView, labelText, under a ConstraintLayout root, with both references set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// 单文本条目绑定
public final class SimpleTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;

    /**
     * The field labelText is filled from the third parameter, labelText2; the second parameter,
     * also called labelText, is an ImageView.
     */
    public SimpleTextBinding2(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView labelText, @NonNull TextView labelText2) {
        this.rootLayout = rootLayout;
        this.labelText = labelText2;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
