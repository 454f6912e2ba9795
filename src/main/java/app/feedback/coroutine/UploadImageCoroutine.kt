package app.feedback.coroutine

import app.data.model.UpgradeResponse
import com.android.cyratra.v2.presenter.feedback.AppendInfoPresenter
import OooOOOo.OooOo0O.OooO0Oo.OooOO0O.OooOO0O
import OooOo0O.OooOOOO.OooO0oo.oo0o0Oo
import java.io.File

class UploadImageCoroutine(
    private val mFile: File?,
    private val mPresenter: AppendInfoPresenter
) {
    /**
     * mFile may be null and is passed on without a check.
     */
    suspend fun upload() {
        val call = oo0o0Oo.OooO0oo("v2/component/upload/image")
        call.OooOO0o("file", mFile)
        call.OooO00o_4 = 20000
        call.OooO0OO = 30000
        call.OooO0O0 = 30000
        val response: UpgradeResponse = OooOO0O.o0000o0(call, UploadImageResponseType()).OooO0O0()
        // On a failed response pages gets no data, so whatever it showed before stays.
        if (response.isOk) {
            mPresenter.pages?.setData(response)
        }
    }
}
