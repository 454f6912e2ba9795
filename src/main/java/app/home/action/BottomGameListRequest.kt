package app.home.action

import app.data.model.ApiResult
import app.data.model2.GameList
import app.net.http.BaseResultParser
import app.ui.state.view.ViewType
import com.android.cyratra.v2.presenter.home.HomePresenterV3
import OooOOOo.OooOO0.OooO0OO.oo000o
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO00o.OooO00o
import OooOo0O.OooOOOO.OooO0oo.o00O0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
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
         * When isRefresh is false, the page cursor is reset to 0 so the list is fetched again from
         * its start.
         */
        if (!isRefresh) {
            presenter.unreadCount = 0
        }
        val objectMap = oo000o()
        objectMap.OooO("page", 0)
        objectMap.OooO("per_page", 20)
        objectMap.OooO("page", presenter.unreadCount)
        val param = oo0o0Oo.OooO("/v2/cpl/list")
        (param.OooO0oo as o00O0O).OooOo00(GsonUtil.OooO0OO(objectMap))
        val result = (OooOO0O.o0000o0(param, GameListTypeToken()) as OooO00o<*>).OooO0O0() as ApiResult<GameList>
        if (!isRefresh) {
            presenter.view?.showState(ViewType.TYPE_COMMON)

        }
        if (result.isOk()) {
            // The second argument is true only when this request used a non-zero page cursor.
            presenter.view?.updateItems(
                result.data?.list,
                presenter.unreadCount != 0
            )
            // A missing next_page falls back to 0, so the next call starts again from page 0.
            presenter.unreadCount = result.data?.next_page ?: 0
            val noMore = result.data?.noMore() == true
            if (noMore) {
                presenter.view?.setLoading(true)
            } else {
                presenter.view?.setLoading(true)
            }
        }
    }
}
