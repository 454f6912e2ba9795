/*
 * Holds a LinearLayout root and its nested title bar, and offers a static inflate that builds both
 * from one layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zw.youpai.R;

/** titleBar + frameLayout 简单容器。 */
public final class SimpleFrameBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;

    public SimpleFrameBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull TitleBarBinding tb) {
        this.rootLayout = root;
        this.titleBar = tb;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }

    /**
     * Inflates without a parent and with attachToRoot false, so the root's own layout parameters
     * are not applied until a caller adds it to a container. The root is cast to LinearLayout,
     * which throws ClassCastException if the layout's top element is another type. The frame and
     * title views are found by id under that root.
     */
    @NonNull
    public static SimpleFrameBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_simple_frame, null, false);
        return new SimpleFrameBinding((LinearLayout) root, root.findViewById(R.id.frame),
                TitleBarBinding.bind(root.findViewById(R.id.layout_title)));
    }
}
