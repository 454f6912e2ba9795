/*
 * Holds four nullable, reassignable fields, with reward_coin as the only non-null value.
 */
package app.data.model

data class InviteAwardBannerData(
    var user_id: Long?,
    var reward_coin: Long,
    var head: String?,
    var head_frame: String?,
    var nickname: String?
)
