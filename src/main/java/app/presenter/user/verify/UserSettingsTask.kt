/*
 * Posts the application's current user id to the settings endpoint. On an ok result, it passes the
 * whole parsed UserInfo2 to the account-security view.
 */
package app.presenter.user.verify

import app.data.model.UserInfo2
import app.net.http.BaseResultParser
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.presenter.user.AccountSecurityPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class UserSettingsTask(private val presenter: AccountSecurityPresenter) {

    suspend fun run() {
        val request = RxHttp.postForm("userSettings.php?act=index").apply {
            // The id is read from the application object each time run is called; the task does
            // not hold it.
            add("userID", YouzhuanApplication.userId.toString())
        }

        val result = request.toParser(UserSettingsTypeToken()).await()
        if (result.isOk) {
            presenter.view?.onUserSettings(result)
        }
    }

    class UserSettingsTypeToken : BaseResultParser<UserInfo2>()
}
