package app.ui.view.detail;

import app.base.mvp.MvpView;
import app.data.model.IssueRecordResponse;

/**
 * The feedback detail page as its presenter sees it: the conversation, or an empty or failed state.
 */
public interface FeedbackDetailView extends MvpView {

    void setItems(IssueRecordResponse result);

    void showEmpty();

    void onRetryClick();
}
