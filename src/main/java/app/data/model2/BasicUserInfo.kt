/*
 * Immutable user totals, levels and profile fields; levels, strings and gender are nullable,
 * numeric totals are not.
 */
package app.data.model2

data class BasicUserInfo(
        val integral: Long,
        val total_gold: Long,
        val nextLevel: UserLevel?,
        val currentLevel: UserLevel?,
        val withdraw_sum: Float,
        val nick_name: String?,
        val today_gold: Long,
        val head_img: String?,
        val head_frame: String?,
        val user_id: Int,
        val gender: Int?,
        val growth: Int
)
