/*
 * Tracks whether the user follows the WeChat official account and when to prompt them. checkBind
 * fetches the layer flag, caches it in wechatConcernLayer and passes it to the optional callback,
 * or passes null on error. openWechatConcern clears that cache before opening the configured
 * follow page, so the cache stays null until checkBind succeeds again. isWechatOfficialPromptDue
 * compares the stored last-shown time with the current time.
 */
package app.cyratra.utils

import android.content.Context
import app.data.model.DataResponse2
import app.net.http.BaseResultParser
import app.net.http.wrapErrorHandler
import app.storage.AppConfig
import app.sync.util.CommonUtils
import com.android.youzhuan.v2.activity.common.WebViewActivity
import com.rxjava.rxlife.RxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

// 微信公众号关注相关检测与跳转
object WechatOfficialAccountChecker {

    /**
     * 最近一次检测到的公众号关注状态，未检测或检测失败时为 null
     */
    var wechatConcernLayer: Int? = null

    /**
     * 跳转到预设配置中的微信公众号关注页面
     */
    @JvmStatic
    fun openWechatConcern(ctx: Context) {
        wechatConcernLayer = null // 重置检测状态
        PresetConfigHolder.getPresetConfig { config ->
            val url = config?.user_wechat_concern
            if (url.isNullOrEmpty()) {
                CommonUtils.showToast("获取微信绑定配置失败")
                // When the preset config has no URL, a toast is shown and no page opens.
                return@getPresetConfig
            }
            WebViewActivity.Launcher.start(ctx, url)
        }
    }

    @JvmStatic
    fun checkBind(callback: ((Int?) -> Unit)?) {

        // 查询公众号关注状态
        RxLifeScope().launch({
            val a = RxHttp.get("/v2/other/layer/wechat/concern")
                .toParser(object : BaseResultParser<DataResponse2>() {}).await()
            // On success the cache is overwritten, even with null when the response has no data.
            wechatConcernLayer = a.data?.isLayer;
            if (callback != null) {
                callback(a.data?.isLayer)
            }
        }, wrapErrorHandler {
            // On error the cached wechatConcernLayer keeps its previous value, and only the
            // callback receives null.
            if (callback != null) {
                callback(null)
            }
        })

    }

    // 距上次展示公众号提示是否已超过 72 小时
    @JvmStatic
    fun isWechatOfficialPromptDue(): Boolean {
        val last = AppConfig.getWechatOfficialShownTime()
        // 72 hours is 259,200,000 ms, and the check is strict, so exactly 72 hours is not yet due.
        return System.currentTimeMillis() - last > 72 * 60 * 60 * 1000L
    }
}
