/*
 * Logs the user out on the server, then resets the client to the login screen. On an ok response
 * it clears UserSession, opens LoginActivity in mobile login mode and finishes the other stacked
 * activities. LogoutCoroutine adapts this suspend call to a block that runs in a coroutine scope.
 */
package app.setting.logout

import app.data.model.BaseResponse2
import app.net.http.BaseResultParser
import app.storage.UserSession
import app.sync.util.CommonUtils
import app.ui.activitystack.ActivityStack
import com.android.youzhuan.v2.activity.login.LoginActivity
import com.android.youzhuan.v2.activity.other.SettingActivity
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.coroutines.Continuation

suspend fun SettingActivity.logout() {
    val response = RxHttp.postForm("/v2/auth/logout")
        .toParser(object : BaseResultParser<BaseResponse2>() {}).await()
    // On a failed response the session is kept and the user stays on this screen.
    if (response.isOk()) {
        // The session is cleared before LoginActivity is opened.
        UserSession.clearAll()
        val current = getContext()
        current.startActivity(CommonUtils.newIntentFor(LoginActivity::class).apply {
            putExtra("loginMode", "mobile")
        })
        // This finishes the remaining activities, this SettingActivity included, while
        // LoginActivity is kept.
        ActivityStack.finishAllExcept(LoginActivity::class.java)
    }
}

/** The logout as a block for the activity's scope (LogoutConfirmListener); completion is unused. */
class LogoutCoroutine(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = activity.logout()
}
