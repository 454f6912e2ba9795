package app.feedback.coroutine

import app.data.model.ApiResult
import app.data.model2.FeedbackTemplateData
import app.data.model2.GameDetailData
import com.android.cyratra.v2.presenter.feedback.WriteFeedbackPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class FeedbackRulesCoroutine(
    private val mData: GameDetailData,
    private val presenter: WriteFeedbackPresenter
) {
    suspend fun fetch() {
        val call = oo0o0Oo.OooO0o("/v2/feedback/rules")
        call.OooO0oo.OooO0Oo("ad_id", mData.ad_id)
        val response: ApiResult<FeedbackTemplateData> = OooOO0O.o0000o0(call, FeedbackRulesResponseType()).OooO0O0()
        if (response.isOk) {
            // 设置索引
            var index = 0
            // Items are numbered 0, 1, 2… across all groups in order. With groups of 2 and 3
            // items, the second group gets pos 2 to 4. Null groups or items use no index.
            response.data?.updateInfo?.values?.forEach { values ->
                values.item?.forEach { obj ->
                    obj.pos = index
                    index += 1
                }
            }
            // UI 切换
            presenter.pages?.showDetail(data = mData, feedbackTemplateData = response.data)
        } else {
            // On failure only a message is shown and no detail is drawn.
            presenter.pages?.showMessage("获取反馈模板失败")
        }
    }
}
