/*
 * Acts as the load-more listener of a SmartRefreshLayout. Each load-more request calls the
 * presenter's search with the search box's current text and true as the second argument.
 */
package app.search.listeners;

import android.widget.EditText;

import app.ui.binding.SearchBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.presenter.search.SearchPresenter;

public final class SearchEnterListener implements OnLoadMoreListener {

    public final SearchActivity activity;

    public final SearchBinding binding;

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        BaseActivity baseActivity = this.activity;
        SearchBinding searchBinding = this.binding;
        SearchPresenter searchPresenter = (SearchPresenter) baseActivity.getPresenter();
        EditText etSearch = searchBinding.etSearch;
        // Within these listeners, only this one passes the second argument directly; the refresh
        // and submit listeners go through the default-argument form.
        searchPresenter.search(etSearch.getText().toString(), true);
    }

    public SearchEnterListener(SearchActivity activity, SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
