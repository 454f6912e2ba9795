/*
 * fetch must be called from a coroutine, and it suspends until the response to the invite home GET
 * has been parsed. Only an ok result changes anything: the host fragment gets the data and the
 * invite choice dialog opens.
 */
package app.ui.fragment

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import app.data.model.ApiResult
import app.data.model.InviteInfoData
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog
import com.android.youzhuan.v2.fragment.other.WebViewFragment

// 请求邀请信息，成功后保存到宿主并展示邀请方式选择弹窗
class InviteHomeFetcher(private val host: WebViewFragment) {

    // 邀请信息接口的响应解析器
    class InviteHomeTypeToken : BaseResultParser<ApiResult<InviteInfoData>>()

    suspend fun fetch() {
        val request = RxHttp.get("/v2/invitenew/home")

        val typeToken = InviteHomeTypeToken()

        val deferred = request.toParser(typeToken)
        val result = deferred.await()

        if (result.isOk()) {
            host.inviteInfo = result.data
            val inviteChooseDialog = InviteChooseDialog()
            // The dialog is attached to the host's parent fragment manager, not to the host's own
            // child manager.
            inviteChooseDialog.show(host.parentFragmentManager, "InviteChooseDialog")
        }
    }
}
