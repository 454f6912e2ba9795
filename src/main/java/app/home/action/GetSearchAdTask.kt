package app.home.action

import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
import app.task.serial.AppContext
import com.android.cyratra.v2.presenter.home.HomePresenterV3

class GetSearchAdTask constructor(val presenter: HomePresenterV3) {

    suspend fun load() {
        val response = AppContext.get(oo0o0Oo.OooO0o("/v2/other/app_recommend"), SearchAdTypeToken()).OooO0O0()

        // Only an ok response updates the view; otherwise the current list stays.
        if (response.isOk) {
            presenter.getView()?.setList(response.data)
        }
    }

}
