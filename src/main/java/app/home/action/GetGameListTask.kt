/*
 * Posts the given JSON to fetch one game list page, then pushes the items, the next page number
 * and the loading state to the presenter's view.
 */
package app.home.action

import com.google.gson.JsonObject
import rxhttp.wrapper.param.RxHttp
import app.ui.state.view.ViewType
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.home.GameListTabPresenter

class GetGameListTask constructor(
    val request: JsonObject,
    val refresh: Boolean,
    val presenter: GameListTabPresenter
) {

    suspend fun load() {
        val response = AppContext.get(RxHttp.postJson("/v2/cpl/list").apply { addAll(request) }, GameListTypeToken()).await()

        // Runs on every non-refresh load, even when the response is not ok.
        if(!refresh) presenter.getView()?.showState(ViewType.TYPE_COMMON)
        if (response.isOk) {
            // The flag reads next_page before the line below overwrites it.
            presenter.getView()?.setItems(response.data?.list,presenter.next_page!=0)
            presenter.next_page = response.data?.next_page?:0
            if (response.data?.noMore() == true) {
                presenter.getView()?.setLoading(true)
            } else {
                presenter.getView()?.setLoading(false)
            }
        }
    }

}
