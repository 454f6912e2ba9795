package app.login.task

import app.data.model.UserDetail
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter
import kotlinx.coroutines.CoroutineScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.coroutines.Continuation

/**
 * Coroutine block that sends the find-password SMS code to the phone; when the server asks for a
 * picture captcha first, the captcha is shown instead.
 */
class CaptchaCodeCallback(
    private val mobile: String,
    private val captchaCode: String,
    private val presenter: FindPasswordPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = RxHttp.postForm("v2/auth/sms/sendcode")
            .add("mobile", mobile)
            .add("captcha_code", captchaCode)
            .add("captcha_key", presenter.captchaKey)
            .add("actionName", "forget_password")
            .toParser(object : BaseResultParser<UserDetail>() {})
            .await()
        if (result.isOk) {
            presenter.view?.onSmsCodeSent()
        } else if (result.code == NEED_CAPTCHA) {
            val captcha = result.data?.captcha
            if (captcha != null) {
                presenter.captchaKey = captcha.key ?: ""
                presenter.view?.showCaptcha(presenter.captchaKey, captcha.img)
            }
        }
    }

    companion object {
        /** Code of the answers that ask for a picture captcha first. */
        const val NEED_CAPTCHA = 429002
    }
}
