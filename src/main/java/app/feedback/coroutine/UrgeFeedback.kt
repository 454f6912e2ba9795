/*
 * Posts an urge for one schedule id, with the id in the path and no form fields.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import app.net.coroutine.ParserAwait
import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.feedback.FeedbackDetailPresenter

suspend fun urgeFeedback(scheduleId: String, presenter: FeedbackDetailPresenter) {
    val callback = UrgeCallback()
    val http = RxHttp.postForm("/v2/feedback/urged/$scheduleId")
    val result = (AppContext.toParser(http, callback) as ParserAwait<*>).await() as BaseResponse2
    if (result.isOk()) {
        // The status is set before onRetryClick, so that call already sees urgedStatus as 1.
        presenter.urgedStatus = 1
        presenter.view?.onRetryClick()
    }
}
