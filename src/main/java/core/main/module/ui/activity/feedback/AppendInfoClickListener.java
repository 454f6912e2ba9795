package core.main.module.ui.activity.feedback;

import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;
import com.android.youzhuan.v2.activity.feedback.AppendInfoActivity;

/**
 * "Add information" on the feedback detail: opens the supplement page for this ticket; the detail
 * reloads when it comes back (request 55).
 */
public final class AppendInfoClickListener implements View.OnClickListener {
    public final FeedbackDetailActivity activity;

    public AppendInfoClickListener(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AppendInfoActivity.class);
        intent.putExtra("feedbackId", activity.feedbackId);
        activity.startActivityForResult(intent, 55);
    }
}
