/*
 * Stores a LinearLayout root, a nested IconTitleBinding and a ChildRecyclerView, each set once by
 * the constructor. getRoot hands back the root so the whole section can be added to a parent view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

public final class ListWithRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconTitleBinding innerView;

    @NonNull
    public final ChildRecyclerView recyclerView;

    public ListWithRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull IconTitleBinding innerView, @NonNull ChildRecyclerView recyclerView) {
        this.rootView = rootView;
        this.innerView = innerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
