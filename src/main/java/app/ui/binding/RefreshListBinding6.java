/*
 * Holds an included TitleBarBinding, a SmartRefreshLayout and a RecyclerView under a LinearLayout
 * root. Each is kept in a final field set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// 带标题、刷新和列表的页面绑定（变体）
public final class RefreshListBinding6 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * contentBinding is a nested binding, so the title bar's children are reached through its own
     * fields rather than through this class.
     */
    @NonNull
    public final TitleBarBinding contentBinding;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RefreshListBinding6(@NonNull LinearLayout rootLayout,
            @NonNull TitleBarBinding contentBinding, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentBinding = contentBinding;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
