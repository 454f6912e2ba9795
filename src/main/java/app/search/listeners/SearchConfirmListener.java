/*
 * Acts as the pull-to-refresh listener of a SmartRefreshLayout. Each refresh reruns the
 * presenter's search for the text currently in the search box.
 */
package app.search.listeners;

import android.widget.EditText;

import app.ui.binding.SearchBinding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.search.SearchActivity;
import com.android.youzhuan.v2.presenter.search.SearchPresenter;

public final class SearchConfirmListener implements OnRefreshListener {

    public final SearchActivity activity;

    public final SearchBinding binding;

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        BaseActivity baseActivity = this.activity;
        SearchBinding searchBinding = this.binding;
        SearchPresenter searchPresenter = (SearchPresenter) baseActivity.getPresenter();
        EditText etSearch = searchBinding.etSearch;
        // The default-argument form is called with mask 2, which marks the second parameter as
        // defaulted. The presenter's default for that parameter is used in place of the false
        // written here, while SearchEnterListener passes true directly.
        SearchPresenter.search$default(searchPresenter, etSearch.getText().toString(), false, 2);
    }

    public SearchConfirmListener(SearchActivity activity, SearchBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
