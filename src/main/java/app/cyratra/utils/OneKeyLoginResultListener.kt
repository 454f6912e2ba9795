package app.cyratra.utils

import android.content.Context
import app.cyratra.net.ErrorHandlers
import app.data.model.TokenResult
import app.ui.activitystack.Logger2
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.google.gson.Gson
import com.rxjava.rxlife.RxLifeScope

/**
 * Result of the one-key authorization page. 1000 carries the operator token (JSON) and logs in
 * with it; 1011 is the user leaving the page; any other code closes the page and opens the SMS
 * login screen instead.
 */
class OneKeyLoginResultListener(private val context: Context) : OneKeyLoginListener {

    override fun getOneKeyLoginStatus(code: Int, result: String?) {
        Logger2.logError("OneKeyLogin", "login result: code==$code   result==$result")
        when (code) {
            CODE_SUCCESS -> {
                val token = Gson().fromJson(result, TokenResult::class.java)?.token ?: ""
                UmengUtil.onEvent(context, "login_onekey")
                RxLifeScope().launch({
                    OnekeyLoginCoroutine(context, "chuanglan", token).invokeSuspend()
                }, ErrorHandlers.wrap {
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    SmsLoginClickListener.openSmsLogin(context)
                })
            }
            CODE_CANCELLED -> Unit
            else -> {
                OneKeyLoginManager.getInstance().finishAuthActivity()
                SmsLoginClickListener.openSmsLogin(context)
            }
        }
    }

    private companion object {
        const val CODE_SUCCESS = 1000
        const val CODE_CANCELLED = 1011
    }
}
