/*
 * Describes one game list entry; data class equality compares all eleven properties, including
 * nullable text and label fields.
 */
package app.data.model2

data class MyGameItemData(
    val game_id: Int,
    val game_title: String?,
    val game_icon: String?,
    val status: Int,
    val surplus_amount: String?,
    val reward_count: Int,
    val end_timestamp: Int,
    val over_day: Int,
    val date_highlight: Int,
    val label_list: List<GameLabelData>?,
    val already_receive: String?
)
