/*
 * Uploads a chosen image file as the user's head picture in a multipart form, then on success
 * shows a toast and broadcasts an image-changed event.
 */
package app.presenter.user.verify

import app.data.event.ImageChangedEvent
import app.data.model.UpgradeResponse
import app.net.http.BaseResultParser
import app.sync.util.CommonUtils
import org.greenrobot.eventbus.EventBus
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File

suspend fun uploadImage(file: File){
    val request = RxHttp.postForm("userSettings.php?act=chgHead").addFile("image", file)
    // Timeouts are in milliseconds: 20 s to connect, then 30 s each for writing the file and
    // reading the reply.
    request.connectTimeout(20 * 1000)
    request.writeTimeout(30 * 1000)
    request.readTimeout(30 * 1000)
    request.toParser(UploadImageResult()).await().apply {
        if (isOk){
            CommonUtils.showToast("修改头像成功")
            // Lets EventBus subscribers to ImageChangedEvent react to the new head image.
            EventBus.getDefault().post(ImageChangedEvent())
        }
    }
}

internal class UploadImageResult : BaseResultParser<UpgradeResponse>()
