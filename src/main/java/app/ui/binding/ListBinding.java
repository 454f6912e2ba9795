/*
 * Pairs a LinearLayout root with a nested IconTitleBinding and a ChildRecyclerView. Through
 * innerView, callers reach the nested layout's own views without a second lookup, while getRoot
 * returns only the outer root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.widgets.ChildRecyclerView;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final IconTitleBinding innerView;

    @NonNull
    public final ChildRecyclerView recyclerView;

    public ListBinding(@NonNull LinearLayout rootView, @NonNull IconTitleBinding innerView,
            @NonNull ChildRecyclerView recyclerView) {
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
