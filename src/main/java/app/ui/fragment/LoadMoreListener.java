package app.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Fired when the list reaches its end; asks the owner to load the following page, which the
 * subclasses do in loadFirstPage (their presenters' "keep state" flag true).
 */
public final class LoadMoreListener implements OnLoadMoreListener {
    public final BaseListFragment owner;

    public LoadMoreListener(BaseListFragment baseListFragment) {
        this.owner = baseListFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        this.owner.loadFirstPage();
    }
}
