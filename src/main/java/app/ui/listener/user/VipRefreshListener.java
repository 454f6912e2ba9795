package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.VipActivity;
import com.android.youzhuan.v2.presenter.user.VipPresenter;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each callback reloads both the VIP level list and the points tasks through the activity's
 * presenter. The refresh layout is only checked and never used.
 */
public final class VipRefreshListener implements o000oOoO {
    public final VipActivity activity;

    public VipRefreshListener(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        BaseActivity vipActivity = this.activity;
        int i = VipActivity.INITIAL_POSITION;
        Intrinsics.OooO0o0(vipActivity, "this$0");
        Intrinsics.OooO0o0(refreshLayout, "it");
        ((VipPresenter) vipActivity.getPresenter()).getVipLevelList();
        ((VipPresenter) vipActivity.getPresenter()).getVipPointsTasks();
    }
}
