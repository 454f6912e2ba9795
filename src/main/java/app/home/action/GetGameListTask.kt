package app.home.action

import OooOOOo.OooOO0.OooO0OO.oo000o
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
import app.ui.state.view.ViewType
import app.task.serial.AppContext
import com.android.cyratra.v2.presenter.home.GameListTabPresenter

class GetGameListTask constructor(
    val request: oo000o,
    val refresh: Boolean,
    val presenter: GameListTabPresenter
) {

    suspend fun load() {
        val response = AppContext.get(oo0o0Oo.OooO("/v2/cpl/list").apply { OooOO0O(request) }, GameListTypeToken()).OooO0O0()

        if(!refresh) presenter.getView()?.showState(ViewType.TYPE_COMMON)
        if (response.isOk) {
            // Read next_page before it is overwritten below; nonzero means an earlier page was
            // loaded, so the order matters.
            presenter.getView()?.setItems(response.data?.list,presenter.next_page!=0)
            // A missing next_page falls back to 0.
            presenter.next_page = response.data?.next_page?:0
            if (response.data?.noMore() == true) {
                presenter.getView()?.setLoading(true)
            } else {
                presenter.getView()?.setLoading(false)
            }
        }
    }

}
