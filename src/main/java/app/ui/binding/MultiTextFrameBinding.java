/*
 * Holds four TextViews and one plain View under a FrameLayout root. Each is kept in a final field
 * set once by the constructor, with no lookups or checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 多文本和分割线绑定
public final class MultiTextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    /**
     * Declared as a plain View, so only View methods such as visibility or background are
     * available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * The four TextView parameters share a type and are matched only by position, so the argument
     * order must follow the field names.
     */
    public MultiTextFrameBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
