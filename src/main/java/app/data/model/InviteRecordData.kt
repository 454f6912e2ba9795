/*
 * Holds three nullable strings, an Int get_num, and get_reward as a nullable String, all
 * read-only.
 */
package app.data.model

data class InviteRecordData(
    val head: String?,
    val head_frame: String?,
    val nickname: String?,
    val get_num: Int,
    val get_reward: String?
)
