/*
 * Loads invite profit statistics and passes the parsed response to the presenter's view when the
 * request succeeds.
 */
package presenter.invite.coroutines

import app.data.model.InviteStatsResult
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.invite.InvitePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取邀请信息 Coroutine
 */
class InviteProfitCoroutine(private val presenter: InvitePresenter) {

    suspend fun getInviteProfitInfo() {
        // The form always carries type 1, and it is the only parameter sent.
        val paramsMap = mapOf("type" to 1)
        val request = RxHttp.postForm("/v2/invitenew/invite_profit")
        request.addAll(paramsMap)
        val response = request.toParser(InviteProfitResponseType()).await()
        
        if (response.isOk()) {
            // A null view, such as after the screen detaches, silently drops the result.
            presenter.getView()?.let { view ->
                view.onInviteProfitInfo(response)
            }
        }
    }

    private class InviteProfitResponseType : BaseResultParser<InviteStatsResult>()
}
