/*
 * Pull-to-refresh handler for the point exchange screen. On each refresh it looks up the
 * activity's presenter, casts it to PointExchangePresenter and calls loadData, which takes no
 * flag, unlike the collection list's loader.
 */
package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.PointExchangeActivity;
import com.android.youzhuan.v2.presenter.user.PointExchangePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class PointExchangeRefreshListener implements OnRefreshListener {
    public final PointExchangeActivity activity;

    public PointExchangeRefreshListener(PointExchangeActivity pointExchangeActivity) {
        this.activity = pointExchangeActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        BaseActivity pointExchangeActivity = this.activity;
        Intrinsics.checkNotNullParameter(pointExchangeActivity, "this$0");
        // getPresenter must return a PointExchangePresenter, or the cast that follows throws a
        // ClassCastException.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((PointExchangePresenter) pointExchangeActivity.getPresenter()).loadData();
    }
}
