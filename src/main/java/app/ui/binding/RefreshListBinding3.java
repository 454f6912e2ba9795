/*
 * Binds a plain refreshable list: a LinearLayout root containing a SmartRefreshLayout that wraps a
 * RecyclerView. Callers attach the adapter and refresh listeners through the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The refresh container that pulls are handled by; it is not the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RefreshListBinding3(@NonNull LinearLayout rootLayout,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the outer LinearLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
