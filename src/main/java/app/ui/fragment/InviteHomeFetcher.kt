package app.ui.fragment

import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
import app.data.model.ApiResult
import app.data.model.InviteInfoData
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.dialog.invite.InviteChooseDialog
import com.android.youzhuan.v2.fragment.other.WebViewFragment

// 请求邀请信息，成功后保存到宿主并展示邀请方式选择弹窗
class InviteHomeFetcher(private val host: WebViewFragment) {

    // 邀请信息接口的响应解析器
    class InviteHomeTypeToken : BaseResultParser<ApiResult<InviteInfoData>>()

    /**
     * This suspends until the response is parsed.
     */
    suspend fun fetch() {
        val request = oo0o0Oo.OooO0o("/v2/invitenew/home")

        val typeToken = InviteHomeTypeToken()

        val deferred = OooOO0O.o0000o0(request, typeToken)
        val result = deferred.OooO0O0()

        /**
         * On a failed result nothing is stored and no dialog is shown.
         */
        if (result.isOk()) {
            // The invite info is stored on the host before the choose dialog opens.
            host.userInviteInfo = result.data
            val inviteChooseDialog = InviteChooseDialog()
            inviteChooseDialog.show(host.parentFragmentManager, "InviteChooseDialog")
        }
    }
}
