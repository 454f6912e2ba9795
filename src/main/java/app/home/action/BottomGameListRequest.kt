/*
 * Posts a JSON page request for the home game list and hands the items and paging state to the
 * presenter's view. The presenter's count field is the page cursor shared between calls: it is
 * sent as the page, then replaced by next_page.
 */
package app.home.action

import app.data.model.ApiResult
import app.data.model2.GameList
import app.net.http.BaseResultParser
import app.ui.state.view.ViewType
import com.android.youzhuan.v2.presenter.home.HomePresenterV3
import com.google.gson.JsonObject
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil

class BottomGameListRequest(
    private val isRefresh: Boolean,
    private val presenter: HomePresenterV3
) {

    class GameListTypeToken : BaseResultParser<ApiResult<GameList>>()

    /**
     * 协程方式请求数据
     */
    suspend fun load() {
        /**
         * When isRefresh is false, the cursor restarts at page 0.
         */
        if (!isRefresh) {
            presenter.count = 0
        }
        val objectMap = JsonObject()
        objectMap.addProperty("page", 0)
        objectMap.addProperty("per_page", 20)
        /**
         * Gson replaces the page set above, so presenter.count is the value sent.
         */
        objectMap.addProperty("page", presenter.count)
        val param = RxHttp.postJson("/v2/cpl/list")
        (param.param as JsonParam).addAll(GsonUtil.toJson(objectMap))
        val result = (param.toParser(GameListTypeToken()) as Await<*>).await() as ApiResult<GameList>
        if (!isRefresh) {
            presenter.view?.showState(ViewType.TYPE_COMMON)

        }
        if (result.isOk()) {
            // The flag is true whenever the page sent was not 0.
            presenter.view?.updateItems(
                result.data?.list,
                presenter.count != 0
            )
            // Missing data resets the cursor to 0.
            presenter.count = result.data?.next_page ?: 0
            val noMore = result.data?.noMore() == true
            if (noMore) {
                presenter.view?.setLoading(true)
            } else {
                presenter.view?.setLoading(false)
            }
        }
    }
}
