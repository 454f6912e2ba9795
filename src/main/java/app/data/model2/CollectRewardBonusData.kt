package app.data.model2

/**
 * 领取奖励
 */
data class CollectRewardBonusData(
    val action: String?,
    val result: String?
)
