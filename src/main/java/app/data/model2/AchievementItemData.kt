/*
 * One achievement tier: threshold limit, display texts, link and four reward amounts;
 * preAchievementStatus is its only mutable field, and AchievementData compares limit against its
 * total.
 */
package app.data.model2

data class AchievementItemData(
    val id: Int,
    val type_id: Int,
    val level: Int?,
    val limit: Int,
    val icon_url: String?,
    val condition_content: String?,
    val target_url: String?,
    val reward_content: String?,
    val reward_integral: Int,
    val reward_active: Int,
    val reward_growth: Int,
    val reward_gold: Int,
    var preAchievementStatus: Int?,//上次成就达成状态，--null-不处理，0未完成，1可领取,2已领取
    val status: Int//成就状态 -- 0:未完成,1:可领取,2:已领取
)
