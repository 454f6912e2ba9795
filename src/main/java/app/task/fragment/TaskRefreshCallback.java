package app.task.fragment;

import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0OO.OooOOO_2;
import OooOOOo.OooOOoo.OooO00o.OooO0O0.OooO0oO.o000oOoO;

import kotlin.jvm.internal.Intrinsics;

import com.android.cyratra.v2.presenter.task.TaskPresenter;

import ui.base.dialog.BaseFragment;

/**
 * Pull-to-refresh callback that reloads both the task list and the activeness data, so both
 * sections refresh on one pull.
 */
public final /* synthetic */ class TaskRefreshCallback implements o000oOoO {
    public final /* synthetic */ TaskFragmentV3 fragment;

    public /* synthetic */ TaskRefreshCallback(TaskFragmentV3 taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void OooO00o(OooOOO_2 refreshLayout) {
        BaseFragment baseFragment = this.fragment;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) baseFragment, "this$0");
        Intrinsics.checkNotNullParameter((Object) refreshLayout, "it");
        ((TaskPresenter) baseFragment.getPresenter()).loadTaskList();
        ((TaskPresenter) baseFragment.getPresenter()).loadActivenessData();
    }
}
