/*
 * Requests the user's share image info for the invite QR code, keyed by the application's current
 * user id, and delivers a successful response to the presenter's view.
 */
package presenter.invite.coroutines

import app.data.model.UserShareInfo
import app.net.http.BaseResultParser
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.presenter.invite.InvitePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 获取二维码 Coroutine
 */
class InviteQrcodeCoroutine(private val presenter: InvitePresenter) {

    suspend fun getQrcode() {
        // The id is sent in its string form under the userID form field.
        val userId = YouzhuanApplication.userId.toString()
        val paramsMap = mapOf("userID" to userId)
        val request = RxHttp.postForm("userSettings.php?act=shareImg")
        request.addAll(paramsMap)
        val response = request.toParser(QrcodeResponseType()).await()
        
        if (response.isOk()) {
            // A failed response or a null view delivers nothing.
            presenter.getView()?.let { view ->
                view.onQrcodeInfo(response)
            }
        }
    }

    private class QrcodeResponseType : BaseResultParser<UserShareInfo>()
}
