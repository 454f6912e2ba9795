package core.main.module.ui.activity.feedback;

import android.view.View;

import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;

/** The back button of the feedback detail goes back as the system back key does. */
public final class DetailBackClickListener implements View.OnClickListener {
    public final FeedbackDetailActivity activity;

    public DetailBackClickListener(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
