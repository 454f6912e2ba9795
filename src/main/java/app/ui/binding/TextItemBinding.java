/*
 * Pairs a LinearLayout root with a nested title bar and a single label; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** titleBar + labelText。 */
public final class TextItemBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final TitleBarBinding titleBar;
    @NonNull public final TextView labelText;

    /**
     * The argument order is root, title bar, then label.
     */
    public TextItemBinding(@NonNull LinearLayout root, @NonNull TitleBarBinding tb, @NonNull TextView label) {
        this.rootLayout = root;
        this.titleBar = tb;
        this.labelText = label;
    }

    @NonNull @Override
    public View getRoot() { return rootLayout; }
}
