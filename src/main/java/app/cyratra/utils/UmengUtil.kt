/*
 * Sends analytics events to the Umeng MobclickAgent and, for banner, ad and push clicks, also
 * reports the click to the server in a coroutine. Every public method first logs under the
 * "UMEvent" tag. Server reports run in a new RxLifeScope with ErrorHandlers.DEFAULT, so their
 * failures go to that handler and never reach the caller.
 */
package app.cyratra.utils

import android.content.Context
import app.ui.activitystack.Logger2
import app.data.model.BaseResponse2
import app.cyratra.net.ErrorHandlers
import com.umeng.analytics.MobclickAgent
import com.rxjava.rxlife.RxLifeScope
import rxhttp.toParser
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.RxHttp

/**
 * 友盟统计工具类
 */
object UmengUtil {

    enum class EntryPoint(val source: String) {
        HOME("home"),       // 首页
        GAME_LIST("game_list"),    // 游戏列表
        AD("ad"),          // 广告位
        SEARCH("search")      // 搜索
    }

    @JvmStatic
    fun bannerClick(context: Context?, userId: Int, bannerId: Int) {
        Logger2.logWithTag("UMEvent", "bannerClick")
        // 统计点击
        val map = mapOf("userId" to userId.toString(), "adId" to bannerId.toString())
        // The ids are turned into strings because the attribute map is Map<String, String>; for
        // example, bannerId 12 is sent as "12".
        MobclickAgent.onEvent(context, "bannerClick", map)
        // 请求点击接口
        RxLifeScope().launch({
            val request = RxHttp.postForm("/v2/advertise/click")
            (request.param as FormParam).add("ad_id", bannerId)
            // The parsed reply is awaited so that errors reach ErrorHandlers.DEFAULT; its content
            // is not used.
            request.toParser(AdClickResponseType()).await()
        }, ErrorHandlers.DEFAULT)
    }

    /**
     * 上报广告点击，advertId 为空时不上报
     */
    @JvmStatic
    fun adClick(advertId: String?, entryPoint: EntryPoint?, entryTags: String?, gameId: String?) {
        Logger2.logWithTag("UMEvent", "adClick")
        // Unlike bannerClick, this sends no Umeng event; a null or empty advertId returns after
        // logging and makes no request.
        if (advertId.isNullOrEmpty()) return
        // The entry point, tags and game id are passed on unchecked, so any of them may be null.
        RxLifeScope().launch({ GameAdClickReporter.report(entryPoint, advertId, entryTags, gameId) }, ErrorHandlers.DEFAULT)
    }

    @JvmStatic
    fun posterShare(context: Context?, posterId: Int, shareType: String) {
        Logger2.logWithTag("UMEvent", "posterShare$posterId $shareType")
        // 统计分享
        val map = mapOf("position" to posterId.toString(), "shareType" to shareType)
        // Unlike bannerClick, this makes no server request.
        MobclickAgent.onEvent(context, "posterShare", map)
    }

    @JvmStatic
    fun pushClick(msgId: String?, msgType: Int?) {
        Logger2.logWithTag("UMEvent", "pushClick")
        // A new recorder is built on each call from the given ids, which may be null.
        RxLifeScope().launch({ PushClickRecorder(msgId, msgType).pushClick() }, ErrorHandlers.DEFAULT)
    }

    /**
     * 上报友盟事件
     *
     * @param context 上下文
     * @param event 事件名
     * @param map 参数
     */
    @JvmStatic
    fun trackEvent(context: Context?, event: String, map: Map<String, String>) {
        Logger2.logWithTag("UMEvent", event)
        MobclickAgent.onEvent(context, event, map)
    }

    /**
     * 上报友盟事件
     *
     * @param context 上下文
     * @param event 事件名
     */
    @JvmStatic
    fun trackEvent(context: Context?, event: String) {
        Logger2.logWithTag("UMEvent", event)
        MobclickAgent.onEvent(context, event)
    }

    /** Same as trackEvent(context, event), callable from Java as UmengUtil.onEvent. */
    @JvmStatic
    fun onEvent(context: Context?, event: String) = trackEvent(context, event)

    /** Same as trackEvent(context, event, map), callable from Java as UmengUtil.onEvent. */
    @JvmStatic
    fun onEvent(context: Context?, event: String, map: Map<String, String>) = trackEvent(context, event, map)

    /**
     * 广告点击响应类型
     */
    private class AdClickResponseType : rxhttp.wrapper.parse.SimpleParser<BaseResponse2>()
}
