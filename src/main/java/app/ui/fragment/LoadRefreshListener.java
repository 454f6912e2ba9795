package app.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh on the list restarts paging: the subclasses answer loadNextPage with a fresh first
 * page (their presenters' "keep state" flag false).
 */
public final class LoadRefreshListener implements OnRefreshListener {
    public final BaseListFragment owner;

    public LoadRefreshListener(BaseListFragment baseListFragment) {
        this.owner = baseListFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.owner.loadNextPage();
    }
}
