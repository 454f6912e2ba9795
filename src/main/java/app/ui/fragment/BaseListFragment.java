/*
 * Base for screens that page items of type T into a RecyclerView inside a SmartRefreshLayout.
 * createViewBinding inflates and checks the layout. initView then wires the adapter, an optional
 * header and the load-more and refresh callbacks, and starts the first request when auto-load is
 * on. Results arrive through setData, which replaces the list and stores a copy under getCacheKey,
 * or through appendData, which adds to it. loadCache can show a stored first page while the
 * adapter is still empty. Most view-state work, such as loading, errors, state type and reload, is
 * handed to FenroNiaUtils with this fragment.
 */
package app.ui.fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ui.base.dialog.BaseFragment;
import app.ui.binding.RefreshListBinding4;
import app.cyratra.utils.FenroNiaUtils;
import app.ui.state.view.ViewType;
import app.ui.view.filter.GenericFilterView;
import app.client.main.widget.EmptyViewBuilder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zw.youpai.R;

import java.util.List;

public abstract class BaseListFragment<P extends BasePresenter<?>, T> extends BaseFragment implements GenericFilterView<T> {
    public static final int START_PAGE = 0;
    /**
     * The field is final and always true, so subclasses switch auto-load off by overriding
     * isAutoLoad instead.
     */
    public final boolean autoLoad = true;

    /**
     * initView, setData, appendData and loadCache each call this again, so it should keep
     * returning the adapter instance that was set on the RecyclerView.
     */
    public abstract BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter();

    /**
     * Null means no header. A non-null view is inserted in initView as the first child of the root
     * layout, above the list.
     */
    public View getHeaderView() {
        return null;
    }

    public boolean isAutoLoad() {
        return this.autoLoad;
    }

    public abstract void loadFirstPage();

    public abstract void loadNextPage();

    @Override
    public BaseQuickAdapter<T, ? extends BaseViewHolder> getListAdapter() {
        return getAdapter();
    }

    @Override
    public void onResult(Object o) {
    }

    @Override
    public void reload() {
        FenroNiaUtils.bindItem(this);
    }

    @Override
    public void refreshData() {
        FenroNiaUtils.releaseItem(this);
    }

    @Override
    public View getEmptyView() {
        // Built from the current context with a fixed message and an empty-list placeholder image.
        return EmptyViewBuilder.create(getContext(), "\u6682\u65f6\u6ca1\u6709\u65b0\u5185\u5bb9\u54e6",
                R.mipmap.img_empty_game_list);
    }

    @Override
    public View getErrorView() {
        return FenroNiaUtils.getItemTitleView(this);
    }

    @Override
    public View getLoadingView() {
        return FenroNiaUtils.getLoadingView(this);
    }

    @Override
    public View getViewFor(ViewType viewType) {
        return FenroNiaUtils.getViewByType(this, viewType);
    }

    @Override
    public void setLoading(boolean z) {
        FenroNiaUtils.setItemEnabled(this, z);
    }

    @Override
    public void setData(List<? extends T> list) {
        // A null list leaves both the adapter and the cache untouched, while an empty list clears
        // the adapter.
        if (list == null) {
            return;
        }
        // toMutableList gives the adapter its own mutable copy, separate from the caller's list.
        getAdapter().setList(CollectionsKt.toMutableList(list));
        String key = getCacheKey();
        if (key != null) {
            // The cache keeps a separate copy, so later appends to the adapter never reach the
            // stored first page. Each call replaces the earlier entry for the same key.
            PAGE_CACHE.put(key, new ArrayList<>(list));
        }
    }

    /** The first pages last shown, by cache key, for this process. */
    private static final Map<String, List<?>> PAGE_CACHE = new HashMap<>();

    /** A key under which the first page is kept between visits; null keeps nothing. */
    public String getCacheKey() {
        return null;
    }

    /** Shows the first page kept under getCacheKey() until the fresh one arrives. */
    @SuppressWarnings("unchecked")
    public void loadCache() {
        String key = getCacheKey();
        List<?> cached = key == null ? null : PAGE_CACHE.get(key);
        // Only an empty adapter is filled, so cached rows never overwrite rows that are already
        // showing.
        if (cached != null && getAdapter().getData().isEmpty()) {
            // Copied again so that the adapter's later changes leave the cached list as stored.
            getAdapter().setList(new ArrayList<>((List<T>) cached));
        }
    }

    @Override
    public void appendData(List<? extends T> list) {
        if (list == null) {
            return;
        }
        // Pages after the first are added at the end and never stored in the cache.
        getAdapter().addData(CollectionsKt.toMutableList(list));
    }

    @Override
    public void showFirstPage(List<? extends T> list) {
        // A first page replaces the list and refreshes the cache, while showResult appends.
        setData(list);
    }

    @Override
    public void showResult(List<? extends T> list) {
        appendData(list);
    }

    @Override
    public void showError(Object error) {
        // Every error, whatever its value, maps to the server-error state.
        showState(ViewType.TYPE_SERVER_ERROR);
    }

    @Override
    public void renderValue(Object data) {
    }

    @Override
    public void showState(ViewType viewType) {
        FenroNiaUtils.setItemType(this, viewType);
    }

    @Override
    public ViewBinding createViewBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // binds the views of fragment_simple_list by hand and reports the first missing one
        View view = layoutInflater.inflate(R.layout.fragment_simple_list, null, false);
        // The ID starts as refresh_layout. For example, if refresh_layout is found but
        // rv_simple_list is not, missingId becomes rv_simple_list and the exception message ends
        // with that resource name.
        int missingId = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        if (refreshLayout != null) {
            // The root is passed twice, as the root and as emptyLayout. That is why initView adds
            // the header straight into the root LinearLayout.
            LinearLayout rootLayout = (LinearLayout) view;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_simple_list);
            if (recyclerView != null) {
                RefreshListBinding4 inflate = new RefreshListBinding4(rootLayout, refreshLayout, rootLayout, recyclerView);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
                return inflate;
            }
            missingId = R.id.rv_simple_list;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        super.initView();
        getAdapter();
        View headerView = getHeaderView();
        if (headerView != null) {
            ((RefreshListBinding4) getBinding()).emptyLayout.addView(headerView, 0);
        }
        // The list gets a vertical LinearLayoutManager and the subclass adapter before the refresh
        // callbacks are attached.
        RecyclerView recyclerView = ((RefreshListBinding4) getBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
        ((RefreshListBinding4) getBinding()).refreshLayout.setEnableLoadMore(true);
        ((RefreshListBinding4) getBinding()).refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        ((RefreshListBinding4) getBinding()).refreshLayout.setOnRefreshListener(new LoadRefreshListener(this));
        // The initial load goes through loadNextPage, which the subclasses answer with a fresh
        // first page, as pull-to-refresh does.
        if (isAutoLoad()) {
            loadNextPage();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        SmartRefreshLayout smartRefreshLayout = ((RefreshListBinding4) getBinding()).refreshLayout;
        Intrinsics.checkNotNullExpressionValue(smartRefreshLayout, "mBinding.refreshLayout");
        return smartRefreshLayout;
    }
}
