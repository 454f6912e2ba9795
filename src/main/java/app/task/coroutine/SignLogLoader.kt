/*
 * Fetches the sign log list, parses it into ApiResult of SignedUserLogData rows, and passes the
 * data to the view only when ok; otherwise the view is left untouched.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.data.model2.SignedUserLogData
import com.android.youzhuan.v2.presenter.task.DailySignPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取签到日志记录
 */
suspend fun DailySignPresenter.loadSignLog() {
    val request = RxHttp.get("/v2/task/sign/loglist")
    val result: ApiResult<List<SignedUserLogData>> = request.toParser(SignLogTypeToken()).await()
    if (result.isOk) {
        view?.showSignRows(result.data)
    }
}
