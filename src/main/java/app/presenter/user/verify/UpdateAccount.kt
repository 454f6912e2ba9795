/*
 * Sends the current user's id and the new account to the account-change form endpoint, and on a
 * successful response has the presenter refresh the user info.
 */
package app.presenter.user.verify

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.presenter.user.UserInfoPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

suspend fun UserInfoPresenter.updateAccount(account: String) {
    val params = mapOf(
        "userID" to YouzhuanApplication.userId.toString(),
        "userAccount" to account
    )

    // The user id comes from the application-wide value at call time, and nothing runs when the
    // result is not ok.
    val baseResult = RxHttp.postForm("userSettings.php?act=chgAccount").addAll(params).toParser(UpdateAccountResult()).await()
    if (baseResult.isOk){
        onUserInfoUpdated()
    }
}

internal class UpdateAccountResult : BaseResultParser<BaseResponse2>()
