/*
 * Fetches the chat configuration from the server, fills the shared PostHelper.cache with the
 * caller's extra parameters, the returned client fields and an avatar URL, and then opens a chat
 * screen. The screen is picked from the helper's session state and form settings, and the cache is
 * attached to it as client info. A non-zero customizedId other than -1 is also passed to the
 * screen and saved as the current client in preferences.
 */
package app.cyratra.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.chat.sdk.MeiQiaHelper
import app.chat.sdk.RedirectType
import app.data.model.ConfigDataResponse
import app.net.http.BaseResultParser
import rxhttp.wrapper.param.RxHttp
import app.storage.UserSession
import app.task.serial.SerialTask
import app.ui.activitystack.Logger2
import com.android.youzhuan.application.YouzhuanApplication
import com.meiqia.meiqiasdk.activity.MQCollectInfoActivity
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.meiqia.meiqiasdk.activity.MQInquiryFormActivity
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MeiQiaChatLauncher(
    private val context: Context?,
    private val extraParams: Map<String, String>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; calling the object as a suspend function simply runs launch.
     */
    override suspend fun invoke(scope: CoroutineScope) = launch()


    suspend fun launch() {
        // The request runs in its own coroutine under a SupervisorJob and is awaited here
        val configDataResponse = coroutineScope {
            // A failed request is rethrown by the outer await, so none of the steps below run.
            async(SupervisorJob()) {
                SerialTask.execute(
                    RxHttp.get("v2/customer_service/chat/meiqia"),
                    object : BaseResultParser<ConfigDataResponse>() {}
                ).await()
            }
        }.await()
        // On a failed response or a null client, the cache is left unchanged, and only the avatar
        // entry below is set.
        if (configDataResponse.isOk) {
            configDataResponse.data?.client?.let { client ->
                PostHelper.cache.clear()
                extraParams?.let { map ->
                    for (key in map.keys) {
                        PostHelper.cache[key] = map[key]
                    }
                }
                // Client entries are written after extraParams, so a key in both ends up with the
                // server's value.
                for ((key, value) in client) {
                    value?.let {
                        // Numbers are cut to whole values before they are turned into text, so 3.7
                        // is stored as "3" and 12.0 as "12"; null values are skipped.
                        val stringValue = if (it is Number) {
                            it.toInt().toString()
                        } else {
                            it.toString()
                        }
                        PostHelper.cache[key] = stringValue
                    }
                }
            }
        }
        // Written last, so it replaces any "avatar" value from the server or from extraParams; a
        // logged-out user (userId 0) or an empty stored avatar gets the default image.
        PostHelper.cache["avatar"] = if (YouzhuanApplication.userId != 0) {
            if (!UserSession.getUserAvatar().isNullOrEmpty()) {
                UserSession.getUserAvatar()
            }
            else{
                "https://assets.example/prod/storage/avatar/default/head_2.jpg"
            }
        }
        else {
            "https://assets.example/prod/storage/avatar/default/head_2.jpg"
        }
        // With a null context the cache is still filled, but no screen is opened.
        context?.let { context ->
            val params = PostHelper.cache
            Logger2.logInfo("MeiQiaParams:$params")
            if (YouzhuanApplication.customizedId != 0 && YouzhuanApplication.customizedId != -1) {
                val intent =
                    if (null == MeiQiaHelper.getInstance(context).sessionActive) {
                        val isOpenInquiryForm =
                            "open" == MeiQiaHelper.getInstance(context).config.inquiryForm.optString("status")
                        val isOpenCollectInfo =
                            "open" == MeiQiaHelper.getInstance(context).config.collectInfo.optString("status")
                        if (isOpenInquiryForm) {
                            Intent(context, MQInquiryFormActivity::class.java)
                        } else if (isOpenCollectInfo) {
                            Intent(context, MQCollectInfoActivity::class.java)
                        } else {
                            Intent(context, MQConversationActivity::class.java)
                        }
                    } else {
                        Intent(context, MQConversationActivity::class.java)
                    }
                val customizedId: String =
                    YouzhuanApplication.customizedId.toString() //传递账号
                intent.putExtra("customizedId", customizedId)

                run {
                    // 更新当前客户id，判断是否与上次登录id相同
                    val currentClientId =
                        context.getSharedPreferences("MeiqiaSDK", Context.MODE_PRIVATE)
                            .getString("CURRENT_CLIENT", null)
                    // On the first run the stored value is null, which never equals the id, so
                    // clientSet is reset. The same happens whenever a different id logs in, which
                    // lets the client info be applied again for the new account.
                    if (!TextUtils.equals(currentClientId, customizedId)) {
                        MeiQiaHelper.getInstance(context).userState.clientState.clientSet = false
                    }
                    val editor =
                        context.getSharedPreferences("MeiqiaSDK", Context.MODE_PRIVATE).edit()
                    editor.putString("CURRENT_CLIENT", customizedId)
                    editor.apply()
                }
                // Both extras carry the same cache object.
                intent.putExtra("clientInfo", params) // 传递自定义信息
                intent.putExtra(
                    "updateClientInfo",
                    params
                ) // updateClientInfo 接收一个 HashMap ，储存需要重新设置给美洽后台的用户信息。
                MeiQiaHelper.getInstance(context).redirect(
                    null,
                    null,
                    RedirectType.REDIRECT_ENTERPRISE
                )
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } else {
                // Same screen choice as the customizedId branch, but no account id is passed and
                // the stored current client is left untouched.
                val intent =
                    if (null == MeiQiaHelper.getInstance(context).sessionActive) {
                        val isOpenInquiryForm =
                            "open" == MeiQiaHelper.getInstance(context).config.inquiryForm.optString("status")
                        val isOpenCollectInfo =
                            "open" == MeiQiaHelper.getInstance(context).config.collectInfo.optString("status")
                        if (isOpenInquiryForm) {
                            Intent(context, MQInquiryFormActivity::class.java)
                        } else if (isOpenCollectInfo) {
                            Intent(context, MQCollectInfoActivity::class.java)
                        } else {
                            Intent(context, MQConversationActivity::class.java)
                        }
                    } else {
                        Intent(context, MQConversationActivity::class.java)
                    }

                intent.putExtra("clientInfo", params) // 传递自定义信息
                intent.putExtra(
                    "updateClientInfo",
                    params
                ) // updateClientInfo 接收一个 HashMap ，储存需要重新设置给美洽后台的用户信息。
                MeiQiaHelper.getInstance(context)
                    .redirect(null, null, RedirectType.REDIRECT_ENTERPRISE)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }
}
