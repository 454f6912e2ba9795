/*
 * Combines a SmartRefreshLayout, a nested FrameContentBinding and a RecyclerView under a
 * LinearLayout root. Callers can attach refresh handling and a list adapter through this one
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding5 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final FrameContentBinding headerView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments follow the field order. getRoot returns the outer LinearLayout, not the refresh
     * layout, so callers needing refresh calls must use refreshLayout.
     */
    public RefreshListBinding5(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameContentBinding headerView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
