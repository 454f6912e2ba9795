/*
 * Models one templated list entry whose template_type doubles as its list item type.
 */
package app.data.model2

import app.adapter.type.TypedListItem

data class TemplateData(
    val title: String?,
    val template_id: Int?,
    val template_type: Int,
    val is_skip: Int,
    val show_img_url: String?,
    val game_list: List<GameListItem>?,
    val img_list: List<TemplateImageData>?,
    val game_collection: List<TemplateImageData>?
) : TypedListItem {
    fun getImgList(): List<TemplateImageData>? {
        // Falls back to game_collection when img_list is null or empty, so the result can still be
        // null.
        return if (img_list.isNullOrEmpty()) game_collection else img_list
    }

    override fun getItemType(): Int = template_type
}
