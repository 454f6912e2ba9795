/*
 * Binds a reusable title bar: a constraint-layout root with a back area, a right-hand frame slot,
 * and title and subtitle text views. bind searches an existing view for the four children in a
 * fixed order and throws NullPointerException with the resource name at the first one missing.
 * Otherwise it wraps them with the root. FrameContentBinding and TabPagerBinding3 hold an instance
 * of it as their titleBar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

// Custom binding for the title bar
public final class TitleBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    
    @NonNull
    public final FrameLayout layoutBack;
    /**
     * Although named like a text view, this field is a FrameLayout found by
     * layout_title_bar_right, so it is a container rather than a text view.
     */
    @NonNull
    public final FrameLayout tvRight;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;

    public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutBack,
            @NonNull FrameLayout tvRight, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutBack = layoutBack;
        this.tvRight = tvRight;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Must be given the title bar's own root, since the cast below needs a ConstraintLayout.
     */
    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Reassigning id before each lookup lets the error message name the exact missing ID.
        int id = R.id.layout_back;
        FrameLayout layoutBack = rootView.findViewById(R.id.layout_back);
        if (layoutBack == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.layout_title_bar_right;
        FrameLayout tvRight = rootView.findViewById(R.id.layout_title_bar_right);
        if (tvRight == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_subtitle;
        TextView tvSubTitle = rootView.findViewById(R.id.tv_subtitle);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        return new TitleBarBinding((ConstraintLayout) rootView, layoutBack, tvRight, tvSubTitle, tvTitle);
    }
}
