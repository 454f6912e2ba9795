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
     * Unlike load-more, which passes the loaded count and false, this always restarts at offset 0
     * with true.
     */
    @Override // app.widget.refresh.layout.listener.AwardListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Reload from the start
        dialog.reqAwardDetailList(0, true);
    }
}
