/*
 * Reloads the task list when the bound view is tapped by calling refreshTaskList on the captured
 * fragment; its body matches TaskListClickListener2.
 */
package app.task.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final /* synthetic */ class TaskListClickListener implements View.OnClickListener {
    public final /* synthetic */ TaskFragmentV3 fragment;

    public /* synthetic */ TaskListClickListener(TaskFragmentV3 taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    public final void onClick(View view) {
        TaskFragmentV3 taskFragment = this.fragment;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) taskFragment, "this$0");
        taskFragment.refreshTaskList();
    }
}
