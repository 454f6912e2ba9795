/*
 * Submits the current user's id with an inviting user's id to the settings endpoint, then on
 * success has the presenter reload the user info.
 */
package app.presenter.user.verify

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UserInfoPresenter.updateInviteId(inviteId: String){
    val params = mapOf(
        "userID" to YouzhuanApplication.userId.toString(),
        "recomUser" to inviteId
    )

    // The response is parsed as a plain base response, and the refresh only runs when it reports
    // ok.
    RxHttp.postForm("userSettings.php?act=setRecom").addAll(params).toParser(UpdateInviteIdResult()).await().apply {
        if (isOk) onUserInfoUpdated()
    }
}

internal class UpdateInviteIdResult : BaseResultParser<BaseResponse2>()
