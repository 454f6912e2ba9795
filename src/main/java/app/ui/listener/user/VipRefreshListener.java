/*
 * Pull-to-refresh handler for the VIP screen: each refresh fetches the presenter twice and asks it
 * for the VIP level list, then for the VIP points tasks.
 */
package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;
import com.android.youzhuan.v2.presenter.user.VipPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class VipRefreshListener implements OnRefreshListener {
    public final VipActivity activity;

    public VipRefreshListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        BaseActivity vipActivity = this.activity;
        int i = VipActivity.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(vipActivity, "this$0");
        // Both requests are made on every refresh, level list first; the presenter must be a
        // VipPresenter or either cast throws.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((VipPresenter) vipActivity.getPresenter()).getVipLevelList();
        ((VipPresenter) vipActivity.getPresenter()).getVipPointsTasks();
    }
}
