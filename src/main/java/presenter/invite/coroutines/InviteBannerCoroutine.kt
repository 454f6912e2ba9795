/*
 * Fetches the invite reward record list for the invite banner and hands the whole parsed response
 * to the presenter's view.
 */
package presenter.invite.coroutines

import app.data.model.InviteListResult
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.invite.InvitePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取邀请记录List Coroutine
 */
class InviteBannerCoroutine(private val presenter: InvitePresenter) {

    suspend fun getInviteRecordBannerList() {
        val request = RxHttp.postForm("/v2/invitenew/invite_reward_record")
        val response = request.toParser(InviteBannerResponseType()).await()
        
        if (response.isOk()) {
            // Nothing is delivered when the response is not ok or the view is null, so the view
            // only ever sees successful results.
            presenter.getView()?.let { view ->
                view.onInviteRecordBannerList(response)
            }
        }
    }

    private class InviteBannerResponseType : BaseResultParser<InviteListResult>()
}
