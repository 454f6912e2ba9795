/*
 * Handles the one-key "receive all" button. Unless ClickUtils.isFastClick rejects the tap for the
 * fragment's requestCode, it logs an event, disables the binding's titleText and asks
 * TaskPresenter to receive every task id in the captured array. The array is fixed when the
 * listener is built, so a changed set of unreceived tasks needs a new listener.
 */
package app.task.fragment;

import app.ui.binding.RefreshPageBinding;
import app.ui.activitystack.ClickUtils;
import app.cyratra.utils.UmengUtil;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.presenter.task.TaskPresenter;

public final /* synthetic */ class OneKeyReceiveClickListener implements View.OnClickListener {
    public final /* synthetic */ TaskFragmentV3 fragment;
    public final /* synthetic */ int[] taskIdArray;

    public /* synthetic */ OneKeyReceiveClickListener(TaskFragmentV3 taskFragment, int[] iArr) {
        this.fragment = taskFragment;
        this.taskIdArray = iArr;
    }

    @Override
    public final void onClick(View view) {
        TaskFragmentV3 taskFragment = this.fragment;
        int[] iArr = this.taskIdArray;
        int i = TaskFragmentV3.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter((Object) taskFragment, "this$0");
        Intrinsics.checkNotNullParameter((Object) iArr, "$hasUnReceivedTaskIdArray");
        // The debounce key is the fragment's requestCode, the same key the finish button in
        // TaskItemClickListener checks. Disabling titleText before receiveTasks blocks further
        // taps on it until it is re-enabled.
        if (!ClickUtils.isFastClick(taskFragment.requestCode)) {
            UmengUtil.trackEvent(taskFragment.getContext(), "taskOneKey");
            ((RefreshPageBinding) taskFragment.getBinding()).titleText.setEnabled(false);
            ((TaskPresenter) taskFragment.getPresenter()).receiveTasks(iArr);
        }
    }
}
