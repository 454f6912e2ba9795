package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.PointExchangeActivity;
import com.android.youzhuan.v2.presenter.user.PointExchangePresenter;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads the point exchange data through the presenter each time the layout fires this callback.
 * The refresh layout itself is only checked, never used.
 */
public final class PointExchangeRefreshListener implements o000oOoO {
    public final PointExchangeActivity activity;

    public PointExchangeRefreshListener(PointExchangeActivity pointExchangeActivity) {
        this.activity = pointExchangeActivity;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        BaseActivity pointExchangeActivity = this.activity;
        int i = PointExchangeActivity.DEFAULT_VALUE;
        Intrinsics.OooO0o0(pointExchangeActivity, "this$0");
        Intrinsics.OooO0o0(refreshLayout, "it");
        ((PointExchangePresenter) pointExchangeActivity.getPresenter()).loadData();
    }
}
