/*
 * Pairs a label TextView with a value TextView in a LinearLayout row. getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TwoTextItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    /**
     * Both texts share a type, so passing them in the wrong order compiles but shows the value
     * where the label belongs.
     */
    public TwoTextItemBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView labelText,
        @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
