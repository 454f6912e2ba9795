package com.android.youzhuan.v2.presenter.feedback;

import com.android.youzhuan.base.base.BasePresenter;

import app.ui.state.page.PageActionView;

/**
 * 问题反馈: the rules request (app.feedback.coroutine.FeedbackRulesCoroutine) and the submit
 * (submitFeedback) report to the page held here.
 */
public class WriteFeedbackPresenter extends BasePresenter<PageActionView> {

    public WriteFeedbackPresenter(PageActionView view) {
        super(view);
    }

    /**
     * The feedback page, or null once it is gone.
     */
    public PageActionView getPages() {
        return getView();
    }
}
