package com.android.youzhuan.v2.presenter.login

import android.os.Build
import app.cyratra.common.page.view.login.LoginView
import app.data.model.LoginResponse
import app.data.model.UserDetail
import app.device.identity.DeviceIds
import app.net.http.AdConstants
import app.net.http.BaseResultParser
import cn.jpush.android.api.JPushInterface
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.base.base.BasePresenter
import com.google.gson.Gson
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 手机号 / 账号登录: picture captcha (v2/get_captcha) and the login itself (v2/login). The SMS code is
 * sent by app.login.task.SendVerifyCodeTask.
 */
class LoginPresenter(view: LoginView?) : BasePresenter<LoginView>(view) {

    /** Key of the picture captcha being shown; sent back with its answer. */
    @JvmField
    var captchaKey: String = ""

    /** The login page, or null once it is gone. */
    fun getView(): LoginView? = view

    /**
     * Fetches a new picture captcha (tapping the image or its refresh button).
     */
    fun login() {
        view?.lifeScope?.launch({
            val detail = RxHttp.get("v2/get_captcha")
                .toParser(object : BaseResultParser<UserDetail>() {})
                .await()
            val data = detail.data
            if (detail.isOk && data != null) {
                captchaKey = data.key.toString()
                view?.showCaptcha(captchaKey, data.img)
            }
        }, AdConstants.ON_ERROR)
    }

    /**
     * Same as login(): asks for a new picture captcha.
     */
    fun submit() {
        login()
    }

    /**
     * Signs in with the given mode ("mobile": mobile + auth_code, "account": account + password)
     * and the device details; a captcha request in the answer shows the captcha rows.
     */
    fun login(loginMode: String, form: Map<String, Any?>) {
        val context = view?.context ?: return
        val params = HashMap<String, Any?>(form)
        params["loginMode"] = loginMode
        params["device_tag"] = Build.BRAND + ""
        params["device_system"] = "Android " + Build.VERSION.RELEASE
        params["imei"] = "" + DeviceIds.getIMEI1(context)
        params["imei2"] = "" + DeviceIds.getIMEI2(context)
        params["oaid"] = "" + DeviceIds.getOAID()
        params["app_source_from"] = "" + YouzhuanApplication.appSourceFrom
        params["app_version"] = "1.0.3"
        params["registrationID"] = "" + JPushInterface.getRegistrationID(context)
        params["device_info"] = Gson().toJson(DeviceIds.getDeviceInfo(context))
        params["inviter_id"] = "" + YouzhuanApplication.inviterId
        params["identification"] = "" + YouzhuanApplication.identification
        view?.lifeScope?.launch({
            val response = RxHttp.postForm("v2/login")
                .addAll(params)
                .toParser(object : BaseResultParser<LoginResponse>() {})
                .await()
            val captcha = response.data?.captcha
            if (response.isOk) {
                view?.onLoginSuccess(response)
            } else if (response.code == CODE_NEED_CAPTCHA && captcha != null && !captcha.img.isNullOrEmpty()) {
                captchaKey = captcha.key ?: ""
                view?.showCaptcha(captchaKey, captcha.img)
            }
        }, AdConstants.ON_ERROR)
    }

    companion object {
        /** Code of the answers that ask for a picture captcha first. */
        const val CODE_NEED_CAPTCHA = 429002
    }
}
