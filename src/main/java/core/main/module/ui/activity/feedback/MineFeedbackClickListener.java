package core.main.module.ui.activity.feedback;

import android.view.View;

import com.android.youzhuan.v2.activity.feedback.FeedbackListContainerActivity;
import com.android.youzhuan.v2.activity.feedback.FeedbackSuccessActivity;

/** "My feedback" on the feedback-sent page: opens the feedback list in its place. */
public final class MineFeedbackClickListener implements View.OnClickListener {
    public final FeedbackSuccessActivity activity;

    public MineFeedbackClickListener(FeedbackSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FeedbackListContainerActivity.start(activity);
        activity.finish();
    }
}
