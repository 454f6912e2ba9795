/*
 * Id, title, UploadImageListItem list; isChecked is the only var.
 */
package app.data.model2

data class BindData(
        val id: Int,
        val title: String?,
        val item: List<UploadImageListItem>?,
        var isChecked: Boolean
)
