/*
 * Posts a supplement to one feedback entry as a form with text content and an image list, awaits
 * the parsed reply, and switches the presenter's pages to their content view only when it is ok; a
 * failed reply changes nothing.
 */
package app.feedback.coroutine

import app.data.model.BaseResponse2
import com.android.youzhuan.v2.presenter.feedback.AppendInfoPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class AppendInfoSubmitCoroutine(
    private val mFeedId: String?,
    private val mContent: String,
    private val mImages: StringBuilder,
    private val mPresenter: AppendInfoPresenter
) {
    suspend fun submit() {
        val call = RxHttp.postForm("/v2/feedback/supplement/$mFeedId")
        call.param.add("content", mContent)
        // The builder is flattened to one string here, so its separator format is whatever the
        // caller wrote into it.
        call.param.add("images", mImages.toString())
        val response: BaseResponse2 = call.toParser(AppendInfoResponseType()).await()
        if (response.isOk) {
            // UI 切换
            mPresenter.pages?.showContent()
        }
    }
}
