package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.MyCollectionActivity;
import com.android.youzhuan.v2.presenter.user.MyCollectionPresenter;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.Oooo0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls loadData(true), the counterpart of the load-more handler's false. getPresenter must return
 * a MyCollectionPresenter or the cast throws.
 */
public final class MyCollectionRefreshListener implements Oooo0 {
    public final MyCollectionActivity activity;

    public MyCollectionRefreshListener(MyCollectionActivity myCollectionActivity) {
        this.activity = myCollectionActivity;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        BaseActivity myCollectionActivity = this.activity;
        int i = MyCollectionActivity.DEFAULT_VALUE;
        Intrinsics.OooO0o0(myCollectionActivity, "this$0");
        Intrinsics.OooO0o0(refreshLayout, "it");
        ((MyCollectionPresenter) myCollectionActivity.getPresenter()).loadData(true);
    }
}
