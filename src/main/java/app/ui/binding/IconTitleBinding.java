/*
 * Wraps a linear-layout row holding an icon and a title text. bind looks both up by ID inside an
 * existing view and returns a binding whose getRoot is that same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

// Custom binding for a row with a title and a goto icon
public final class IconTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvTitle;

    public IconTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static IconTitleBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a missing view is reported by its resource name
        // rather than a bare number.
        int id = R.id.iv_goto;
        ImageView ivIcon = rootView.findViewById(R.id.iv_goto);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        id = R.id.tv_layout_title;
        TextView tvTitle = rootView.findViewById(R.id.tv_layout_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(id));
        }
        
        // The cast needs the passed root to be a LinearLayout. Any other view type fails here with
        // a ClassCastException after both lookups succeed.
        return new IconTitleBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
}
