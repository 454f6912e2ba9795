/*
 * Loads feedback template rules for one ad, numbers every template item, and hands the data to the
 * presenter's pages, or shows an error message on a non-ok reply. It can run as a suspend lambda
 * over a CoroutineScope, which is ignored, or through fetch directly.
 */
package app.feedback.coroutine

import app.data.model.ApiResult
import app.data.model2.FeedbackTemplateData
import app.data.model2.GameDetailData
import com.android.youzhuan.v2.presenter.feedback.WriteFeedbackPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FeedbackRulesCoroutine(
    private val mData: GameDetailData,
    private val presenter: WriteFeedbackPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch() {
        val call = RxHttp.get("/v2/feedback/rules")
        call.param.add("ad_id", mData.ad_id)
        val response: ApiResult<FeedbackTemplateData> = call.toParser(FeedbackRulesResponseType()).await()
        if (response.isOk) {
            // 设置索引
            var index = 0
            // Positions run on across all groups in iteration order, so groups of 2 and 3 items
            // get pos 0, 1 and then 2, 3, 4.
            response.data?.getUpdateInfo()?.values?.forEach { values ->
                values.item?.forEach { obj ->
                    obj.pos = index
                    index += 1
                }
            }
            // UI 切换
            presenter.pages?.showDetail(mData, response.data)
        } else {
            presenter.pages?.showMessage("获取反馈模板失败")
        }
    }
}
