package app.feedback.upload

import androidx.lifecycle.LifecycleOwner
import app.data.model2.UploadImageListItem
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.rxjava.rxlife.RxLifeScope
import java.io.File

/**
 * Receives the images picked for one upload item and uploads each (the compressed copy when there
 * is one); every finished upload is added to the item's image cells. Uploads stop with the screen.
 */
class ImagePickResultListener(
    private val host: UploadListAdapter,
    item: UploadImageListItem,
    private val imageAdapter: UploadImageAdapterV2
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: List<LocalMedia>) {
        val owner = host.context as? LifecycleOwner
        val scope = if (owner != null) RxLifeScope(owner) else RxLifeScope()
        for (media in result) {
            val path = if (media.isCompressed) media.compressPath else media.path
            scope.launch({ UploadImageCoroutine(File(path), imageAdapter).upload() })
        }
    }

    override fun onCancel() {
    }
}
