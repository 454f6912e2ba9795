/*
 * Loads more invite records when the award list is pulled past its end. It asks the activity's
 * presenter for the next slice in the current sort order.
 */
package app.invite.listeners;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.youzhuan.v2.activity.invite.InviteAwardActivity;
import com.android.youzhuan.v2.presenter.invite.InviteAwardPresenter;

public final class InviteAwardLoadMoreListener implements OnLoadMoreListener {
    public final InviteAwardActivity activity;

    public InviteAwardLoadMoreListener(InviteAwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        final InviteAwardActivity activity = this.activity;
        int offset = InviteAwardActivity.FIRST_PAGE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Loads the next page, starting after the records already shown.
        ((InviteAwardPresenter) activity.getPresenter()).getMyInviteRecord(activity.sortOrder.code, activity.getAdapter().getData().size(), false);
    }
}
