package com.android.youzhuan.v2.presenter.feedback;

import com.android.youzhuan.base.base.BasePresenter;

import app.ui.state.page.PageDataView;

/**
 * 补充反馈信息: image uploads (app.feedback.coroutine.UploadImageCoroutine) and the supplement
 * submit (AppendInfoSubmitCoroutine) report to the page held here.
 */
public class AppendInfoPresenter extends BasePresenter<PageDataView> {

    public AppendInfoPresenter(PageDataView view) {
        super(view);
    }

    /**
     * The supplement page, or null once it is gone.
     */
    public PageDataView getPages() {
        return getView();
    }
}
