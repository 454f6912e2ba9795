/*
 * Holds four integer reward amounts plus an is_watch flag defaulting to 0.
 */
package app.data.model2

data class TaskRewardData(
    val reward_integral: Int,
    val reward_growth: Int,
    val reward_gold: Int,
    val reward_active: Int,
    val is_watch: Int = 0
)
