/*
 * Posts the finished daily task ids to the reward endpoint as a form field, and on success passes
 * the parsed reward data to the presenter's view.
 */
package app.presenter.user.verify

import app.data.model.ApiResult
import app.data.model2.TaskRewardData
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.user.VipPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun VipPresenter.finishTask(ids: IntArray){
    val request = RxHttp.postForm("/v2/task/daily/reward")
    // Ids go as one comma-joined field, e.g. [3, 7] is sent as "3,7".
    request.add("task_ids", ids.joinToString(","))
    request.toParser(FinishTaskResult()).await().apply {
        if (isOk) view?.showTaskReward(data)
    }
}

internal class FinishTaskResult : BaseResultParser<ApiResult<TaskRewardData>>()
