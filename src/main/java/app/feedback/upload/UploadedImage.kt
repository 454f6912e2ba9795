package app.feedback.upload

/**
 * One image of a feedback's upload list: an uploaded image (url shown, path sent), the sample
 * shown before any upload, or the "add" button cell. uploading and failed mark images still on
 * their way or lost; only finished ones are submitted.
 */
data class UploadedImage(
    @JvmField var url: String? = null,
    @JvmField var path: String? = null,
    @JvmField var isSample: Boolean = false,
    @JvmField var hasAddButton: Boolean = false,
    @JvmField var uploading: Boolean = false,
    @JvmField var failed: Boolean = false
)
