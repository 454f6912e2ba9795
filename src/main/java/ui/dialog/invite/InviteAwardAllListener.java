package ui.dialog.invite;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.android.youzhuan.v2.dialog.invite.InviteAwardDetailDialog;

public final class InviteAwardAllListener implements OnLoadMoreListener {
    public final InviteAwardDetailDialog dialog;

    public InviteAwardAllListener(InviteAwardDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike the incremental refresh, which passes the loaded count and false, this always
     * restarts at offset 0 with true.
     */
    @Override // app.widget.refresh.layout.listener.AwardAllListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Reload from the start
        dialog.loadAwards(0, true);
    }
}
