/*
 * Holds one upload slot's images, starting with a single add-button entry.
 */
package app.data.model2

import app.feedback.upload.UploadedImage

data class UploadImageListItem(
    var title: String? = null,
    var notice: String? = null,
    var icon: String? = null,
    var uploaded: MutableList<UploadedImage> = arrayListOf(UploadedImage(hasAddButton = true)),
    var is_required: Boolean? = true,
    var pos: Int = 0,
) {
    fun getUploadedImage(): List<UploadedImage> {
        // Drops sample and add-button entries, leaving only real uploads.
        return uploaded.filter { !it.isSample && !it.hasAddButton }
    }

    fun initSampleImage() {
        if (icon.isNullOrEmpty()) return
        // Keeps repeated calls from inserting a second sample image.
        if (uploaded.any { it.isSample }) return
        uploaded.add(0, UploadedImage(icon, isSample = true))
    }
}
