/*
 * Posts an undo request for one feedback entry and, when the reply is ok, switches the presenter's
 * pages to their empty view; a failed reply changes nothing. invoke lets it run as a suspend
 * lambda over a CoroutineScope, which it ignores.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import com.android.youzhuan.v2.presenter.feedback.FeedbackDetailPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RecallFeedbackCoroutine(
    private val mFeedId: String?,
    private val mPresenter: FeedbackDetailPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = recall()

    suspend fun recall() {
        val call = RxHttp.postForm("/v2/feedback/undo/$mFeedId")
        val response: BaseResponse2 = call.toParser(RecallFeedbackResponseType()).await()
        if (response.isOk) {
            // UI 切换
            mPresenter.pages?.showEmpty()
        }
    }
}
