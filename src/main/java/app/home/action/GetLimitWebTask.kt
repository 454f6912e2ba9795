/*
 * Fetches the bootstrap activity, shows the floating dialog when has_floating is 1, and stores the
 * response on the presenter.
 */
package app.home.action

import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser
import com.android.youzhuan.v2.presenter.home.HomePresenterV3

class GetLimitWebTask constructor(val presenter: HomePresenterV3) {

    suspend fun load() {
        val response = RxHttp.get("v2/bootstrap/activity").toParser(LimitWebTypeToken()).await()

        if (response.isOk && response.data != null) {
            if (response.data!!.has_floating == 1) {
                presenter.view?.showDialog(
                    response.data!!.floating_img,
                    response.data!!.floating_url
                )
            }
            // Stored whenever data is non-null, even when no dialog is shown.
            presenter.pendingPopup = response
        }
    }
}
