package app.task.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import app.net.http.Http
import app.net.http.RequestParams
import app.task.serial.AppContext
import com.android.cyratra.v2.presenter.task.TaskPresenter

/**
 * 领取活跃度奖励
 */
class ReceiveActivenessAwardCoroutine(
    val activeId: String,
    val presenter: TaskPresenter,
    val awardAmount: Int,
    val awardType: Int
) {
    suspend fun run() {
        val request = Http.postForm("/v2/task/active/receive")
        (request.params as RequestParams).add("active_id", activeId)
        // Request carries only active_id.
        val call = AppContext.execute(request, ActivenessAwardTypeToken())
        val response = call.await()
        if (response.isOk) {
            // The amount and type shown come from the constructor, not the server, whose reply is
            // parsed only as a BaseResponse2.
            presenter.view?.onAwardReceived(awardAmount, awardType)
        }
    }

    class ActivenessAwardTypeToken : BaseResultParser<BaseResponse2>()
}
