package app.draw.popup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-down on the invite page: reloads the friend list from the first page.
 */
public class InviteRefreshListener implements OnRefreshListener {
    public final InviteFragment owner;

    public InviteRefreshListener(InviteFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes loadInviteData replace the list instead of appending to it.
        owner.pager = 1;
        owner.loadInviteData();
        refreshLayout.finishRefresh();
    }
}
