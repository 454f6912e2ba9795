/*
 * Holds a LinearLayout root with a SmartRefreshLayout, a second LinearLayout named emptyLayout and
 * a RecyclerView. It only stores the views, so the caller sets adapters, refresh listeners and
 * visibility.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * refreshLayout, not rootView, is the SmartRefreshLayout. getRoot returns the plain outer
     * LinearLayout.
     */
    public RefreshListBinding4(
        @NonNull LinearLayout rootView,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull LinearLayout emptyLayout,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
