/*
 * Performs a one-key login by gathering device identifiers, app, push and invite data into a form
 * and posting it to v2/login. On success it replaces the stored session and sends the user on to
 * the next screen. The class is itself a suspend function of CoroutineScope, so it can be handed
 * straight to a coroutine launcher; invoke ignores the scope. The token, token type and user id go
 * to both YouzhuanApplication and UserSession before any screen changes, then the user goes to
 * phone binding or the main screen. On failure the cached login container is hidden and a failure
 * event is logged.
 */
package app.cyratra.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import app.data.model.LoginResponse
import app.device.identity.DeviceIds
import com.google.gson.Gson
import rxhttp.wrapper.param.RxHttp
import app.net.http.BaseResultParser
import app.main.module.data.event.LoginSuccessEvent
import app.storage.UserSession
import app.task.serial.AppContext
import app.ui.activitystack.ActivityStack
import auth.core.AuthManager
import auth.login.task.CacheManager
import cn.jpush.android.api.JPushInterface
import com.android.youzhuan.activity.BindPhoneActivity
import com.android.youzhuan.application.YouzhuanApplication
import com.android.youzhuan.v2.activity.common.MainActivity
import com.android.youzhuan.v2.activity.login.LoginActivity
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 一键登录协程任务
 *
 * 负责处理一键登录的网络请求和登录成功后的逻辑
 */
class OnekeyLoginCoroutine(
    private val context: Context,
    private val loginMode: String?,
    private val token: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()


    /**
     * 执行一键登录任务
     */
    suspend fun invokeSuspend() {
        // 构建请求参数
        val params: MutableMap<String, Any> = HashMap()
        params["device_tag"] = Build.BRAND + ""
        params["device_system"] = "Android " + Build.VERSION.RELEASE

        // 设备标识符
        params["device_imei1"] = DeviceIds.getIMEI1(context) ?: ""
        // Missing identifiers are sent as empty strings rather than left out, so each of these
        // keys is always present in the form.
        params["device_imei2"] = DeviceIds.getIMEI2(context) ?: ""
        params["device_meid"] = DeviceIds.getMEID(context) ?: ""
        params["device_oaid"] = DeviceIds.getOAID() ?: ""

        // 应用信息
        params["app_source_from"] = YouzhuanApplication.sourceFrom + ""
        params["app_version"] = "1.0.3"

        // 登录信息
        params["loginMode"] = loginMode + ""
        params["registrationID"] = JPushInterface.getRegistrationID(context) + ""
        params["token"] = token + ""

        // 设备完整信息
        val deviceInfo = DeviceIds.getDeviceInfo(context)
        // The whole device info object is sent as a single JSON string field.
        params["device_info"] = Gson().toJson(deviceInfo)

        // 邀请信息
        params["inviter_id"] = YouzhuanApplication.inviterId.toString() + ""
        params["identification"] = YouzhuanApplication.identification

        // 发送登录请求
        val request = RxHttp.postForm("v2/login")
        request.param.addAll(params)

        val response = AppContext.request(request, LoginResponseTypeToken())
        val result = response.await()

        if (result.isOk) {
            // 登录成功
            // 清除旧会话数据
            UserSession.clearAll()

            // 埋点统计
            UmengUtil.onEvent(context, "login_successful")

            // 保存用户信息
            YouzhuanApplication.userId = result.userID
            // Old session data was cleared above before these writes, so the new token survives;
            // doing it the other way round would erase it.
            YouzhuanApplication.token = result.data.token
            YouzhuanApplication.tokenType = result.data.token_type
            YouzhuanApplication.userId = result.data.user_id

            // The push alias is updated only after the new user id has been set on
            // YouzhuanApplication.
            PushAliasUtil.updatePushAlias(context)

            // 保存到 UserSession
            UserSession.setToken(result.data.token)
            UserSession.setToken_type(result.data.token_type)
            UserSession.setUser_id(result.data.user_id)

            // 检查是否曾经登录过
            val needUpdateUI = YouzhuanApplication.isPreviouslyLoggedIn()

            // 关闭登录页面
            ActivityStack.finishActivity(LoginActivity::class.java)

            // 判断是否需要绑定手机号
            if (result.data?.is_bind == 0) {
                // 未绑定手机号,跳转到绑定页面
                val intent = Intent(context, BindPhoneActivity::class.java)
                // Extras for BindPhoneActivity: the flow type and a flag asking it to clear the
                // token; no LoginSuccessEvent is posted on this path.
                intent.putExtra("type", "bind")
                intent.putExtra("needClearToken", true) // 标记需要清除token
                context.startActivity(intent)

                // 关闭授权页面
                AuthManager.getInstance().closeAuthPage()
            } else {
                // 已绑定手机号,跳转到主页
                if (!needUpdateUI) {
                    // 跳转主页面
                    MainActivity.start(context)
                }
                // 关闭授权页面
                AuthManager.getInstance().closeAuthPage()

                // 通知 UI 更新
                EventBus.getDefault().post(LoginSuccessEvent())
            }
        } else {
            // 登录失败
            AuthManager.getInstance().let {
                val container = CacheManager.getInstance().loginContainer
                // If the cached container is null nothing is hidden, but the failure event below
                // is still logged.
                container?.visibility = View.GONE
            }

            UmengUtil.onEvent(context, "login_failed")
        }
    }

    /**
     * 类型令牌辅助类
     */
    private class LoginResponseTypeToken : BaseResultParser<LoginResponse>()
}
