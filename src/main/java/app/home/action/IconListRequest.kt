/*
 * Fetches the bottom icon data from /v2/homepageicon and, only when the response reports success,
 * hands its data to the main presenter's view.
 */
package app.home.action

import app.data.model.ApiResult
import app.data.model2.BottomIconData
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.home.MainPresenter
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

class IconListRequest(private val presenter: MainPresenter) {

    class IconListTypeToken : BaseResultParser<ApiResult<BottomIconData>>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        val param = RxHttp.get("/v2/homepageicon")
        /**
         * The Await is cast back to the concrete ApiResult type that the parser token describes.
         */
        val result = (param.toParser(IconListTypeToken()) as Await<*>).await() as ApiResult<BottomIconData>
        /**
         * On a failed result, or with no view attached, nothing is updated.
         */
        if (result.isOk()) {
            presenter.view?.setOnLoad(result.data)
        }
    }
}
