/*
 * Fetches the user info with a GET and hands its data to the account-security view when the result
 * is ok.
 */
package app.presenter.user.verify

import app.data.model.SettingsResponse
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.user.AccountSecurityPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReqInfoTask(private val presenter: AccountSecurityPresenter) {

    suspend fun run() {
        val request = RxHttp.get("/v2/user/info")
        // The response is parsed as SettingsResponse, and its data field is what the view
        // receives.
        val userInfoResult: SettingsResponse = request.toParser(UserInfoTypeToken()).await()
        if (userInfoResult.isOk) {
            presenter.view?.showInfo(userInfoResult.data)
        }
    }

    class UserInfoTypeToken : BaseResultParser<SettingsResponse>()
}
