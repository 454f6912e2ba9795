package app.data.model

/**
 * One line of the invite reward details: when, what for (type 1 = an activity), and the amount
 * earned.
 */
data class InviteAward(
    val create_at: String?,
    val type: Int,
    val detail_text: String?,
    val earn_num: String?,
    val earn_gold: Int
)
