/*
 * Forwards each pull-to-refresh gesture from a SwipeRefreshLayout to the owning invite fragment's
 * refreshData, and keeps no state of its own.
 */
package app.invite.ui.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InviteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InviteV2Fragment owner;

    public InviteRefreshListener(InviteV2Fragment inviteV2Fragment) {
        this.owner = inviteV2Fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        this.owner.refreshData();
    }
}
