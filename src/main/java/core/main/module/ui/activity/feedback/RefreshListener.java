/*
 * Each pull-down asks the detail activity's presenter to request the detail of the activity's
 * current feedbackId again.
 */
package core.main.module.ui.activity.feedback;

import androidx.annotation.NonNull;

import com.android.youzhuan.v2.activity.feedback.FeedbackDetailActivity;
import com.android.youzhuan.v2.presenter.feedback.FeedbackDetailPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pulling the feedback detail down loads it again. */
public final class RefreshListener implements OnRefreshListener {
    public final FeedbackDetailActivity activity;

    public RefreshListener(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The cast requires the activity's presenter to be a FeedbackDetailPresenter; any other type
     * throws ClassCastException.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((FeedbackDetailPresenter) activity.getPresenter()).reqFeedbackDetail(activity.feedbackId);
    }
}
