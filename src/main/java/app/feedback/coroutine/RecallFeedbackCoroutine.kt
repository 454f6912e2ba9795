package app.feedback.coroutine

import app.data.model.BaseResponse2
import com.android.cyratra.v2.presenter.feedback.FeedbackDetailPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class RecallFeedbackCoroutine(
    private val mFeedId: String?,
    private val mPresenter: FeedbackDetailPresenter
) {
    suspend fun recall() {
        // A null mFeedId turns into the text "null" inside this path.
        val call = oo0o0Oo.OooO0oo("/v2/feedback/undo/$mFeedId")
        val response: BaseResponse2 = OooOO0O.o0000o0(call, RecallFeedbackResponseType()).OooO0O0()
        // Only a successful undo switches the page to empty; a failed one changes nothing.
        if (response.isOk) {
            // UI 切换
            mPresenter.pages?.showEmpty()
        }
    }
}
