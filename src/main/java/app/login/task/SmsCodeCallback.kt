package app.login.task

import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block run once the SMS code is typed: the phone and code move on to the new-password
 * step, where the server checks the code together with the new password.
 */
class SmsCodeCallback(
    private val mobile: String,
    private val authCode: String,
    private val presenter: FindPasswordPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.view?.onSmsCodeChecked(mobile, authCode)
    }
}
