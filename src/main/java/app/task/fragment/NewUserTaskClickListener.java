/*
 * Opens the new-user task screen: on tap it logs the "newUserTask" event and starts
 * NewUserTaskActivity, both using the captured fragment's context.
 */
package app.task.fragment;

import app.cyratra.utils.UmengUtil;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;

import ui.base.dialog.BaseFragment;

public final /* synthetic */ class NewUserTaskClickListener implements View.OnClickListener {
    public final /* synthetic */ TaskFragmentV3 fragment;

    public /* synthetic */ NewUserTaskClickListener(TaskFragmentV3 taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) baseFragment, "this$0");
        // The event is logged before the activity is started, and no fast-click check is made, so
        // each tap logs and launches once.
        UmengUtil.trackEvent(baseFragment.getContext(), "newUserTask");
        NewUserTaskActivity.start(baseFragment.getContext());
    }
}
