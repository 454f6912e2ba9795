/*
 * Checks whether the stored login token is still accepted by the server, caches the answer for an
 * hour, and opens the one-key login when asked. The cached answer lives in cachedTokenValid, and
 * the EventBus subscription clears it on each LoginEvent. checkToken reports through its callback,
 * passing null when the request fails.
 */
package app.cyratra.utils

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.rxLifeScope
import app.storage.UserSession
import app.share.model.LoginEvent
import app.data.model.LoginResponse
import app.net.http.BaseResultParser
import app.cyratra.net.ErrorHandlers
import com.android.youzhuan.application.YouzhuanApplication
import rxhttp.toParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rxhttp.wrapper.param.RxHttp

/**
 * 授权管理器
 * 使用 LoginEvent 失效缓存
 */
object AuthManager {

    /**
     * Null means no known result; true or false comes from the last v2/auth/me reply.
     */
    @JvmField
    var cachedTokenValid: Boolean? = null

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 检查授权状态，token 不存在或无效时可弹出登录
     */
    fun checkToken(
        lifecycleOwner: LifecycleOwner,
        showLoginDialog: Boolean,
        callback: ((Boolean?) -> Unit)?
    ) {
        if (TextUtils.isEmpty(YouzhuanApplication.token)) {
            callback?.invoke(false)
            if (showLoginDialog) {
                OneKeyLoginHelper.showOneKeyLogin(YouzhuanApplication.instance!!)
            }
            return
        }

        // 缓存结果一小时内有效
        if (cachedTokenValid != null && System.currentTimeMillis() - UserSession.getLastAuthTime() <= 3600000) {
            callback?.invoke(cachedTokenValid)
        } else {
            // This is stamped before the request, so the one-hour window starts when the check is
            // sent; a failed request leaves the cache null, so the next call asks the server
            // again.
            UserSession.setLastAuthTime(System.currentTimeMillis())

            lifecycleOwner.rxLifeScope.launch({
                val response = RxHttp.get("v2/auth/me").toParser(AuthResponseType()).await()
                cachedTokenValid = response.isOk()
                callback?.invoke(cachedTokenValid)
            }, ErrorHandlers.wrap {
                callback?.invoke(null)
            })
        }

        // This reads the cache as it stands when checkToken returns, before the launched request
        // replies, so a prompt here comes from an earlier false result.
        if (cachedTokenValid == false && showLoginDialog) {
            OneKeyLoginHelper.showOneKeyLogin(YouzhuanApplication.instance!!)
        }
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Makes the next checkToken query the server instead of reusing the old result.
        cachedTokenValid = null
    }

    private class AuthResponseType : BaseResultParser<LoginResponse>()
}
