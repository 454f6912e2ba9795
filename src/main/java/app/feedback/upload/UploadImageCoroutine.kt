/*
 * Uploads one image file as a multipart form post with longer timeouts, parses the reply, and on
 * success gives the returned url and path to the image adapter as a new uploaded image.
 */
package app.feedback.upload

import rxhttp.wrapper.param.RxHttp
import app.data.model.UpgradeResponse
import app.net.http.BaseResultParser
import app.task.serial.AppContext
import java.io.File

class UploadImageCoroutine(private val file: File, private val callback: UploadImageAdapterV2) {
    class UploadResponseType : BaseResultParser<UpgradeResponse>()

   suspend fun upload() {
        val request = RxHttp.postForm("v2/component/upload/image")
        request.addFile("file", file)
        request.connectTimeout(20000)
        request.writeTimeout(30000)
        request.readTimeout(30000)
        var result=AppContext.execute(request, UploadResponseType()).await()
        /**
         * Only an ok result reaches the callback; otherwise nothing is added.
         */
        if(result.isOk){
            callback.addUploadedImage(UploadedImage(result.data.url, result.data.path))
        }

    }
}
