package app.data.model2

/**
 * 游戏详情
 */
data class GameDetailData(
    var ad_id: Long?,
    val schedule_info: ScheduleInfoData?,
    val app_info: AppInfoData?,
    val page_info: PageInfoData?,
    val account_info: AccountInfoData?,
    val user_behavior: UserBehaviorData?
)
