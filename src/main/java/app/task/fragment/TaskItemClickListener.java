/*
 * Dispatches taps on child views inside task list rows. For the finish-task button, it looks up
 * the row's DailyTaskData after a debounce check on the fragment's requestCode. Status 0 routes
 * the item's target_url through CommonUtils.parseRouteUrl, status 1 asks TaskPresenter to receive
 * that single task, and other statuses do nothing. The more icon shows a tip dialog with the
 * task's limit and completed count, with no debounce check.
 */
package app.task.fragment;

import app.sync.util.CommonUtils;

import app.data.model2.DailyTaskData;
import app.task.adapter.TaskListAdapter;
import app.ui.activitystack.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;
import com.android.youzhuan.v2.presenter.task.TaskPresenter;
import com.zw.youpai.R;

import ui.base.dialog.BaseDialogFragment;

public final /* synthetic */ class TaskItemClickListener implements OnItemChildClickListener {
    public final /* synthetic */ TaskListAdapter taskList;
    public final /* synthetic */ TaskFragmentV3 fragment;

    public /* synthetic */ TaskItemClickListener(TaskListAdapter taskListAdapter, TaskFragmentV3 taskFragment) {
        this.taskList = taskListAdapter;
        this.fragment = taskFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter,
                                  View view, int position) {
        Intrinsics.checkNotNullParameter(this.taskList, "$this_apply");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter((Object) adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        // Child views are matched by id, and a tap on any other id is ignored.
        if (id == R.id.btn_finish_task) {
            if (!ClickUtils.isFastClick(this.fragment.requestCode)) {
                // position comes from the adapter callback and indexes getData() directly, so it
                // must be within the adapter's current data.
                DailyTaskData item = (DailyTaskData) this.taskList.getData().get(position);
                int status = item.getStatus();
                // For example, status 1 with task_id 7 calls receiveTasks with [7], and status 0
                // with a null target_url does nothing.
                if (status != 0) {
                    if (status == 1) {
                        ((TaskPresenter) this.fragment.getPresenter()).receiveTasks(new int[]{item.getTask_id()});
                    }
                } else {
                    String target_url = item.getTarget_url();
                    if (target_url != null) {
                        CommonUtils.parseRouteUrl(this.fragment.getContext(), target_url);
                    }
                }
            }
        } else if (id == R.id.iv_task_more) {
            DailyTaskData item = (DailyTaskData) this.taskList.getData().get(position);
            // The message is built from getTask_limit() and getComplete_count(), so a limit of 5
            // and a count of 2 put both numbers into one sentence.
            BaseDialogFragment newInstance = SimpleTipDialog.Companion.newInstance$default(SimpleTipDialog.Companion, "该任务最高可领取" + item.getTask_limit() + "次奖励，当前已领取" + item.getComplete_count() + (char) 27425, "", null, 4);
            // The child manager attaches the dialog to this fragment rather than to its parent.
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            newInstance.show(childFragmentManager, "SimpleTipDialog");
        }
    }
}
