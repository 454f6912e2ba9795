package com.android.youzhuan.v2.presenter.feedback

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import app.data.model.IssueRecordResponse
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import app.ui.view.detail.FeedbackDetailView
import com.android.youzhuan.base.base.BasePresenter

class FeedbackDetailPresenter(
    view: FeedbackDetailView
) : BasePresenter<FeedbackDetailView>(view) {
    var urgedStatus: Int = 0

    /** The detail page, or null once it is gone. */
    val pages: FeedbackDetailView? get() = view

    class FeedbackDetailResponseType : BaseResultParser<IssueRecordResponse>()

    /**
     * The id goes into the request path unchanged.
     */
    fun reqFeedbackDetail(schedule_id: String) {
        view?.lifeScope?.launch({
            val req = RxHttp.get("v2/feedback/$schedule_id")
            // attach the response parser to the request and await the parsed result
            val resp = req.toParser(FeedbackDetailResponseType()).await()
            if (resp.isOk()) {
                // Updated only on a successful response; otherwise it keeps its last value,
                // starting at 0.
                urgedStatus = resp.data.urged_status
                view?.setItems(resp)
            }
        }, AdConstants.ioDispatcher)
    }
}
