/*
 * All four fields, id included, are nullable and read-only.
 */
package app.data.model2

data class BindInfoData(
        val id: Int?,
        val name: String?,
        val values: List<UploadImageListItem>?,
        val help_url: String?
)
