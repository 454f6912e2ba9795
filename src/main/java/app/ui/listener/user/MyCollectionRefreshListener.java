package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.MyCollectionActivity;
import com.android.youzhuan.v2.presenter.user.MyCollectionPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls loadData(false). The load-more handler passes true, so this flag alone tells the two apart.
 * getPresenter must return a MyCollectionPresenter or the cast throws.
 */
public final class MyCollectionRefreshListener implements OnRefreshListener {
    public final MyCollectionActivity activity;

    public MyCollectionRefreshListener(MyCollectionActivity myCollectionActivity) {
        this.activity = myCollectionActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        BaseActivity myCollectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(myCollectionActivity, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((MyCollectionPresenter) myCollectionActivity.getPresenter()).loadData(false);
    }
}
