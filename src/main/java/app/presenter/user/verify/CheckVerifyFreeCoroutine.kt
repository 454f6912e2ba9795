/*
 * Runs before an ID card verification is submitted: it GETs the certification layer flag, then
 * either passes the name and ID card to the view's warning dialog or submits them through the
 * presenter at once.
 */
package app.presenter.user.verify

import app.data.model.ApiResult
import app.data.model.CheckRedPacketResult
import app.net.http.BaseResultParser
import com.android.youzhuan.v2.presenter.user.VerifyIdCardPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class CheckVerifyFreeCoroutine(private val presenter: VerifyIdCardPresenter, private val name: String, private val idCard: String) {
    suspend operator fun invoke() {
        RxHttp.get("/v2/other/layer/certification").toParser(CheckVerifyResultType()).await().let {
            // A failed response ends here, with neither dialog nor submit.
            if (it.isOk) {
                // isLayer == 1: let the view show the returned message, otherwise submit right away
                if (it.data?.isLayer == 1) {
                    presenter.view?.showWarningDialog(it.data?.message,
                        name,
                        idCard)
                } else presenter.submitVerify(name, idCard)
            }
        }
    }

    class CheckVerifyResultType : BaseResultParser<ApiResult<CheckRedPacketResult>>()

}
