/*
 * Suspends while it posts a form that reports a game ad click, using the entry point's source and
 * the ad id. The template and advert ids are added only when they are non-empty. The parsed
 * response is discarded, and request failures propagate to the caller.
 */
package app.cyratra.utils

import app.data.model.BaseResponse2
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SimpleParser

// 游戏广告点击时上报 visit
object GameAdClickReporter {
    suspend fun report(entryPoint: UmengUtil.EntryPoint?, adId: String, templateId: String?, advertId: String?) {
        val params = mutableMapOf(
            "source" to entryPoint?.source,
            "ad_id" to adId,
        )
        if (!templateId.isNullOrEmpty()) params["template_id"] = templateId
        if (!advertId.isNullOrEmpty()) params["advert_id"] = advertId
        RxHttp.postForm("/v2/report/visit").addAll(params)
            .toParser(object : SimpleParser<BaseResponse2>() {}).await()
    }
}
