/*
 * Fetches recommended apps and passes the response data to the presenter's view list.
 */
package app.home.action

import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser
import com.android.youzhuan.v2.presenter.home.HomePresenterV3

class GetSearchAdTask constructor(val presenter: HomePresenterV3) {

    suspend fun load() {
        val response = RxHttp.get("/v2/other/app_recommend").toParser(SearchAdTypeToken()).await()

        // A response that is not ok leaves the view's list untouched.
        if (response.isOk) {
            presenter.view?.setList(response.data)
        }
    }

}
