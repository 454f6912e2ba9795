/*
 * Finishes the feedback list activity it was built with, so the button closes that page without
 * going through the back-key handling.
 */
package core.main.module.ui.activity.feedback;

import android.view.View;

import com.android.youzhuan.v2.activity.feedback.FeedbackListContainerActivity;

/** The back button of the feedback list closes it. */
public final class BackClickListener implements View.OnClickListener {
    public final FeedbackListContainerActivity activity;

    public BackClickListener(FeedbackListContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
