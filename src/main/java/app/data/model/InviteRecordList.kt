/*
 * Groups possibly null InviteRecordData entries with an integer total, all fields read-only.
 */
package app.data.model

data class InviteRecordList(
    val total: Int,
    val list: List<InviteRecordData>?,
)
