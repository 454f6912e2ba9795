/*
 * Finishes the feedback-sent activity it holds, so the back button closes the page without calling
 * onBackPressed.
 */
package core.main.module.ui.activity.feedback;

import android.view.View;

import com.android.youzhuan.v2.activity.feedback.FeedbackSuccessActivity;

/** The back button of the feedback-sent page closes it. */
public final class SuccessBackClickListener implements View.OnClickListener {
    public final FeedbackSuccessActivity activity;

    public SuccessBackClickListener(FeedbackSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
