/*
 * Holds a non-null is_open flag plus two nullable URL strings, all read-only.
 */
package app.data.model

data class InviteEntranceData(
    val is_open: Boolean,
    val home_url: String?,
    val image_url: String?
)
