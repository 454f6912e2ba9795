/*
 * Binds a panel made of a LinearLayout root, a second LinearLayout row, a RecyclerView and one
 * text field. Callers read these final fields to set up the list and its label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Has the same type as rootLayout; it is the second argument, and only that position separates
     * it from the root.
     */
    @NonNull
    public final LinearLayout secondaryRow;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    /**
     * Arguments are positional: root, secondary row, list, then text.
     */
    public ListPanelBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout secondaryRow, @NonNull RecyclerView recyclerView,
            @NonNull TextView text) {
        this.rootLayout = rootLayout;
        this.secondaryRow = secondaryRow;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    /**
     * Returns the outer LinearLayout, the first argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
