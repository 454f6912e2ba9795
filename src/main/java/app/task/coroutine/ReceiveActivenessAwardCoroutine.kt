/*
 * Posts a form to claim an activeness award and waits for the parsed reply. On success it shows a
 * dialog built from the constructor's amount and type, which the request itself never sends.
 */
package app.task.coroutine

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.FormParam
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.task.TaskPresenter
import kotlinx.coroutines.CoroutineScope

/**
 * 领取活跃度奖励
 */
class ReceiveActivenessAwardCoroutine(
    val activeId: String,
    val presenter: TaskPresenter,
    val awardAmount: Int,
    val awardType: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val request = RxHttp.postForm("/v2/task/active/receive")
        (request.param as FormParam).add("active_id", activeId)
        val call = AppContext.execute(request, ActivenessAwardTypeToken())
        val response = call.await()
        if (response.isOk) {
            presenter.view?.showActivenessSuccessDialog(awardAmount, awardType)
        }
    }

    /**
     * Parses the reply as BaseResponse2, whose isOk alone decides whether the dialog appears.
     */
    class ActivenessAwardTypeToken : BaseResultParser<BaseResponse2>()
}
