package app.feedback.coroutine

import app.data.model.BaseResponse2
import com.android.cyratra.v2.presenter.feedback.AppendInfoPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

class AppendInfoSubmitCoroutine(
    private val mFeedId: String?,
    private val mContent: String,
    private val mImages: StringBuilder,
    private val mPresenter: AppendInfoPresenter
) {
    suspend fun submit() {
        // A null mFeedId turns into the text "null" inside this path.
        val call = oo0o0Oo.OooO0oo("/v2/feedback/supplement/$mFeedId")
        call.OooO0oo.OooOo00("content", mContent)
        // mImages is read once here, so anything appended to it after this point is not sent.
        call.OooO0oo.OooOo00("images", mImages.toString())
        val response: BaseResponse2 = OooOO0O.o0000o0(call, AppendInfoResponseType()).OooO0O0()
        if (response.isOk) {
            // UI 切换
            mPresenter.pages?.showContent()
        }
    }
}
