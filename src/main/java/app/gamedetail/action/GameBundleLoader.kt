/*
 * Fetches a page of game collections by GET with the caller's query map, then updates the bundle
 * presenter's view, loading flag and page cursor. Only an ok result touches the list, and nextPage
 * is read before it is overwritten, so those steps must keep their order.
 */
package app.gamedetail.action

import app.data.model2.GameBundleData
import app.data.model.ApiResult
import app.net.http.BaseResultParser
import app.ui.state.view.ViewType
import com.android.youzhuan.v2.presenter.gamedetail.GameBundlePresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 描述 : 加载游戏合集列表，并更新页面状态与分页
 */
class GameBundleLoader(
    private val params: Map<String, String>,
    private val refresh: Boolean,
    private val mPresenter: GameBundlePresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load(){
        val http = RxHttp.get("/v2/home/collection")
        http.param.addAll(params)
        val response = http.toParser(object : BaseResultParser<ApiResult<GameBundleData>>() {})
        val data = response.await()

        // Runs once the response has arrived, whatever its isOk value.
        if (!refresh){
            mPresenter.listView?.showState(ViewType.TYPE_COMMON)
        }
        if (data.isOk){
            val bundleData = data.getData()
            // nextPage still holds the value stored by the previous load, so 0 gives false and 3
            // gives true.
            val next = if (mPresenter.nextPage != 0) {
                true
            } else false

            mPresenter.listView?.setSelected(bundleData, next)

            // A missing bundle or list resets the cursor to 0.
            mPresenter.nextPage = bundleData?.list?.next_page ?: 0
            // Comparing with true sends a null bundle or list to the else branch, which calls
            // setLoading(false).
            if (bundleData?.list?.noMore() == true) {
                mPresenter.listView?.setLoading(true)
            } else {
                mPresenter.listView?.setLoading(false)
            }
        }
    }
}
