/*
 * Groups a ChildRecyclerView with title and description text views under a LinearLayout root, each
 * set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

public final class RecyclerTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChildRecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * titleText and descText share the TextView type, so swapping them at a call site compiles but
     * puts title and description in each other's views.
     */
    public RecyclerTextBinding(@NonNull LinearLayout rootView,
            @NonNull ChildRecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
