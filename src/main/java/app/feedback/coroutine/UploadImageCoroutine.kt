/*
 * Uploads one image as the form field file and hands the parsed UpgradeResponse to the presenter's
 * pages only when it is ok.
 */
package app.feedback.coroutine

import app.data.model.UpgradeResponse
import com.android.youzhuan.v2.presenter.feedback.AppendInfoPresenter
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File

class UploadImageCoroutine(
    private val mFile: File?,
    private val mPresenter: AppendInfoPresenter
) {
    suspend fun upload() {
        val call = RxHttp.postForm("v2/component/upload/image")
        call.addFile("file", mFile)
        // Connect may take 20000 and write and read 30000 each, in milliseconds.
        call.connectTimeout(20000)
        call.writeTimeout(30000)
        call.readTimeout(30000)
        val response: UpgradeResponse = call.toParser(UploadImageResponseType()).await()
        if (response.isOk) {
            mPresenter.pages?.setData(response)
        }
    }
}
