/*
 * Holds one popup entry: nullable image and link URLs plus integer fields.
 */
package app.data.model

data class DetailPopupData(
        var id: Int,
        var detail_id: Int,
        var img_url: String?,
        var url: String?,
        var is_all: Int,
        var number: Int
)
