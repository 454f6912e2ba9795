/*
 * Holds one avatar frame entry as a ListDataItem; every text field and expire_days may be null.
 */
package app.data.model

data class AvatarFrameData(
    var id: Int,
    var title: String?,
    var description: String?,
    var whole_head_frame: String?,
    var from_source: Int,
    var source_date: String?,
    var expire_days: Int?,
    var is_using: Int,
    var is_receive: Int
) : ListDataItem
