/*
 * Posts the video reward claim, parses the reply as an integer ApiResult, and passes that integer
 * to an attached view when the result is ok.
 */
package app.task.coroutine

import app.data.model.ApiResult
import com.android.youzhuan.v2.presenter.task.DailySignPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun DailySignPresenter.claimVideoReward() {
    val request = RxHttp.postForm("/v2/task/sign/videoreward")
    val result: ApiResult<Int> = request.toParser(VideoRewardTypeToken()).await()
    if (result.isOk) {
        view?.onVideoAdReward(result.data)
    }
}
