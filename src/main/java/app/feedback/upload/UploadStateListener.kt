package app.feedback.upload

import app.ui.binding.RecyclerSectionBinding

/**
 * Called when the images of one upload row change: shows the row's new count.
 */
class UploadStateListener(
    private val host: UploadListAdapter,
    private val binding: RecyclerSectionBinding,
    private val adapter: UploadImageAdapterV2
) : () -> Unit {
    override fun invoke() {
        host.updateCountText(binding, adapter)
    }
}
