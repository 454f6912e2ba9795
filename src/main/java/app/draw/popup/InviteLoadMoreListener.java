package app.draw.popup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Pull-up on the invite page: appends the next page of friends while the server reports more.
 */
public class InviteLoadMoreListener implements OnLoadMoreListener {
    public final InviteFragment owner;

    public InviteLoadMoreListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pager already holds the page the server named as next in its last response.
        if (owner.hasMore == 1) {
            owner.loadInviteData();
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
