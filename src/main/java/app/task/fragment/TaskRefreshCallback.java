/*
 * Handles pull-to-refresh on the task page. On each refresh it asks the fragment's TaskPresenter
 * to load the task list and then the activeness data, in that order.
 */
package app.task.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

import com.android.youzhuan.v2.presenter.task.TaskPresenter;

import ui.base.dialog.BaseFragment;

public final /* synthetic */ class TaskRefreshCallback implements OnRefreshListener {
    public final /* synthetic */ TaskFragmentV3 fragment;

    public /* synthetic */ TaskRefreshCallback(TaskFragmentV3 taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        BaseFragment baseFragment = this.fragment;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) baseFragment, "this$0");
        // refreshLayout is only checked for null and then unused, so this listener never stops the
        // refresh indicator itself.
        Intrinsics.checkNotNullParameter((Object) refreshLayout, "it");
        ((TaskPresenter) baseFragment.getPresenter()).loadTaskList();
        ((TaskPresenter) baseFragment.getPresenter()).loadActivenessData();
    }
}
