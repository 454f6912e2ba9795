/*
 * Requests an SMS login code for a mobile number, sending the user's captcha answer and the
 * presenter's current captcha key. On success the view starts its countdown. Code 429002 makes the
 * view show a fresh captcha taken from the response.
 */
package app.login.task

import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.login.LoginPresenter
import kotlinx.coroutines.CoroutineScope
import rxhttp.wrapper.param.RxHttp
import kotlin.coroutines.Continuation

class SendVerifyCodeTask(
    private val mobile: String,
    private val captchaCode: String,
    private val presenter: LoginPresenter
) : suspend (CoroutineScope) -> Unit {

    /** The launch form: completion is unused, the launching coroutine supplies its own. */
    constructor(mobile: String, captchaCode: String, presenter: LoginPresenter, completion: Continuation<*>?) :
        this(mobile, captchaCode, presenter)

    /**
     * Makes the task usable directly as a launch block; the scope is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = getPhoneVerifyCode()

    suspend fun getPhoneVerifyCode() {
        var map = mapOf(
            Pair("mobile", mobile),
            Pair("captcha_code", captchaCode),
            Pair("captcha_key", presenter.captchaKey)
        )
        val params = RxHttp.postForm("v2/auth/sms/sendcode").addAll(map)

        val result =
            AppContext.toParser(params, SendVerifyCodeTypeToken()).await()
        // Failure codes other than 429002 are dropped without any feedback to the view.
        if (result.isOk()) {
            presenter.getView()?.startSmsCountdown()
        } else {
            // 429002: an image captcha must be solved before the code is sent
            if (result.code == 429002) {
                // Either argument arrives null when the response carries no captcha data.
                presenter.getView()?.showCaptcha(result.data?.captcha?.key, result.data?.captcha?.img)
            }
        }

    }

}
