/*
 * Keeps counts as Int and gain amounts as Float, all five mutable and non-null.
 */
package app.data.model

data class InviteProfitData(
    var invite_num: Int,
    var invite_gain_arrived: Float,
    var invite_gain_waiting: Float,
    var total_invite_num: Int,
    var total_invite_gain: Float
)
