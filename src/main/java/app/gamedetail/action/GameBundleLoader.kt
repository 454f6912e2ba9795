package app.gamedetail.action

import app.data.model2.GameBundleData
import app.data.model.ApiResult
import app.net.http.BaseResultParser
import app.ui.state.view.ViewType
import com.android.cyratra.v2.presenter.gamedetail.GameBundlePresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo

/**
 * 描述 : 加载游戏合集列表，并更新页面状态与分页
 */
class GameBundleLoader(
    private val params: Map<String, String>,
    private val refresh: Boolean,
    private val mPresenter: GameBundlePresenter
) {
    suspend fun load(){
        val http = oo0o0Oo.OooO0o("/v2/home/collection")
        http.OooO0oo.OooOOO0(params)
        val response = OooOO0O.o0000o0(http, object : BaseResultParser<ApiResult<GameBundleData>>() {})
        val data = response.OooO0O0()

        if (!refresh){
            mPresenter.listView?.showState(ViewType.TYPE_COMMON)
        }
        // On failure nothing below runs, so nextPage keeps its old value.
        if (data.isOk){
            val bundleData = data.getData()
            // Read nextPage before it is overwritten below, so this reflects the previous
            // response; 0 means none stored.
            val next = if (mPresenter.nextPage != 0) {
                true
            } else false

            mPresenter.listView?.setSelected(bundleData, next)

            // A missing list or next_page stores 0.
            mPresenter.nextPage = bundleData?.list?.next_page ?: 0
            // A null bundleData or list counts as more pages remaining.
            if (bundleData?.list?.noMore() == true) {
                mPresenter.listView?.setLoading(true)
            } else {
                mPresenter.listView?.setLoading(false)
            }
        }
    }
}
