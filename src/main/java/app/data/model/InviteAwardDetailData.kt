/*
 * Read-only record of one invite award entry; every field except type may be null.
 */
package app.data.model

data class InviteAwardDetailData(
    val earn_num: String?,
    val earn_gold: Int?,
    val detail_text: String?,
    val type: Int,
    val create_at: String?
)
