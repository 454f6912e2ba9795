/*
 * Load-more handler for the collection list. When the refresh layout asks for more, the request
 * goes to the activity's presenter, which is fetched from the activity on each call rather than
 * kept in a field here.
 */
package app.ui.listener.user;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.user.MyCollectionActivity;
import com.android.youzhuan.v2.presenter.user.MyCollectionPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calls loadData(true), the counterpart of the refresh handler's false. getPresenter must return
 * a MyCollectionPresenter or the cast throws.
 */
public final class MyCollectionLoadMoreListener implements OnLoadMoreListener {
    public final MyCollectionActivity activity;

    public MyCollectionLoadMoreListener(MyCollectionActivity myCollectionActivity) {
        this.activity = myCollectionActivity;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        BaseActivity myCollectionActivity = this.activity;
        Intrinsics.checkNotNullParameter(myCollectionActivity, "this$0");
        // The refresh layout argument is only null-checked and nothing else reads it, so the
        // presenter alone decides what to load.
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ((MyCollectionPresenter) myCollectionActivity.getPresenter()).loadData(true);
    }
}
