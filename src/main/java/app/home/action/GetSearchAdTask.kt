package app.home.action

import rxhttp.wrapper.param.RxHttp
import app.task.serial.AppContext
import com.android.youzhuan.v2.presenter.home.HomePresenterV3

class GetSearchAdTask constructor(val presenter: HomePresenterV3) {

    suspend fun load() {
        val response = AppContext.get(RxHttp.get("/v2/other/app_recommend"), SearchAdTypeToken()).await()

        // Only an ok response updates the view; otherwise the current list stays.
        if (response.isOk) {
            presenter.getView()?.setList(response.data)
        }
    }

}
