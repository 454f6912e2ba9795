/*
 * On click, shows a confirmation dialog; only the positive button calls recallFeedback on the
 * detail activity, with a new FeedbackRecallEvent.
 */
package core.main.module.ui.activity.feedback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.share.model.FeedbackRecallEvent;

import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;

/** "Recall" on the feedback detail: after a confirmation, the detail page recalls it. */
public final class RecallClickListener implements View.OnClickListener {
    public final FeedbackDetailActivity activity;

    public RecallClickListener(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The negative button has a null listener, so it only dismisses the dialog and nothing is
        // recalled.
        new AlertDialog.Builder(activity)
                .setMessage("确定撤销这条反馈吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("撤销", (dialog, which) -> activity.recallFeedback(new FeedbackRecallEvent()))
                .show();
    }
}
