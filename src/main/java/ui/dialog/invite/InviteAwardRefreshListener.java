package ui.dialog.invite;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.android.youzhuan.v2.dialog.invite.InviteAwardDetailDialog;

public final class InviteAwardRefreshListener implements OnRefreshListener {
    public final InviteAwardDetailDialog dialog;

    public InviteAwardRefreshListener(InviteAwardDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The loaded item count becomes the next offset, so with 20 items shown the request starts at
     * 20.
     */
    @Override // app.widget.refresh.layout.listener.AwardListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Continue from the number of items already loaded
        dialog.loadAwards(dialog.getAdapter().items.size(), false);
    }
}
