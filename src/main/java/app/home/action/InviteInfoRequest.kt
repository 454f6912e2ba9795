/*
 * Fetches the invite summary from /v2/invitenew/home and passes its data to the main presenter's
 * view as footer state, only when the response reports success.
 */
package app.home.action

import app.data.model.ApiResult
import app.data.model.InviteInfoData
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.home.MainPresenter
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class InviteInfoRequest(private val presenter: MainPresenter) {

    class InviteInfoTypeToken : BaseResultParser<ApiResult<InviteInfoData>>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = RxHttp.get("/v2/invitenew/home")
        val result = (param.toParser(InviteInfoTypeToken()) as Await<*>).await() as ApiResult<InviteInfoData>
        /**
         * On a failed result, the view's footer is left as it was.
         */
        if (result.isOk()) {
            presenter.view?.setFooterState(result.data)
        }
    }
}
