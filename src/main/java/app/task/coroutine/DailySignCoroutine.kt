/*
 * Posts the daily sign trigger, parses the reply through DailySignTypeToken, and passes a
 * successful result to the presenter's view when one is attached.
 */
package app.task.coroutine

import app.data.model.ApiResult
import app.data.model2.TaskRewardData
import com.android.youzhuan.v2.presenter.task.DailySignPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 每日签到
 */
suspend fun DailySignPresenter.signDaily() {
    val request = RxHttp.postForm("/v2/task/sign/trigger")
    val result: ApiResult<TaskRewardData> = request.toParser(DailySignTypeToken()).await()
    if (result.isOk) {
        view?.onSignSuccess(result)
    }
}
