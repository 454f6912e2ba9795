package app.data.model2

/**
 * 领取奖励
 */
data class CollectRewardData(
    val reward: CollectRewardDetailData?,
    val bonus: CollectRewardBonusData?
)
