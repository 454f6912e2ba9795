/*
 * Reloads the invite award screen on pull-to-refresh. It asks the presenter for both the profit
 * summary and the first slice of records.
 */
package app.invite.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;
import com.android.youzhuan.v2.presenter.invite.InviteAwardPresenter;

public final class InviteAwardRefreshListener implements OnRefreshListener {
    public final InviteAwardActivity activity;

    public InviteAwardRefreshListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Reloads the summary and the records from the start.
        ((InviteAwardPresenter) activity.getPresenter()).getInviteProfitInfo();
        ((InviteAwardPresenter) activity.getPresenter()).getMyInviteRecord(activity.sortOrder.code, 0, true);
    }
}
