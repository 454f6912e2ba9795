/*
 * Drives paging for the award-detail dialog: when the refresh layout asks for more rows, it
 * requests the award list from the dialog, starting at the adapter's current item count.
 */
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
     * With 20 rows already shown, the request starts at offset 20 and passes false, while refresh
     * passes 0 and true.
     */
    @Override // app.widget.refresh.layout.listener.AwardAllListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Continue from the number of items already loaded
        dialog.reqAwardDetailList(dialog.getAdapter().getData().size(), false);
    }
}
