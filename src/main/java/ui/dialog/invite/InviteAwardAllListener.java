package ui.dialog.invite;

import app.widget.refresh.layout.listener.AwardAllListener;

import app.widget.refresh.layout.api.RefreshLayout;

import com.android.youzhuan.v2.dialog.invite.InviteAwardDetailDialog;

public final class InviteAwardAllListener implements AwardAllListener {
    public final InviteAwardDetailDialog dialog;

    public InviteAwardAllListener(InviteAwardDetailDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Unlike the incremental refresh, which passes the loaded count and false, this always
     * restarts at offset 0 with true.
     */
    @Override // app.widget.refresh.layout.listener.AwardAllListener
    public final void onAwardAll(RefreshLayout refreshLayout) {
        // Reload from the start
        dialog.loadAwards(0, true);
    }
}
