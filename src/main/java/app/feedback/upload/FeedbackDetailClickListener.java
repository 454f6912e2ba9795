/*
 * Opens FeedbackDetailActivity for one feedback list entry when its view is clicked. It uses the
 * adapter's context and passes the entry's id as a string.
 */
package app.feedback.upload;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.client.main.ui.adapter.feedback.FeedbackAdapter;
import app.data.model.IssueListItem;
import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailClickListener implements View.OnClickListener {
    public final FeedbackAdapter view;
    public final IssueListItem item;
    public FeedbackDetailClickListener(FeedbackAdapter issueListAdapter, IssueListItem issueListItem) {
        this.view= issueListAdapter;
        this.item = issueListItem;

    }

    @Override
    public final void onClick(View view){
        BaseQuickAdapter taskAdapter = this.view;
        IssueListItem issueListItem = this.item;
        Intrinsics.checkNotNullParameter(taskAdapter, "this$0");
        Intrinsics.checkNotNullParameter(issueListItem, "$item");
        // String.valueOf turns the id into text, e.g. an id of 42 is passed as "42".
        FeedbackDetailActivity.start(taskAdapter.getContext(), String.valueOf(issueListItem.getId()));
    }
}
