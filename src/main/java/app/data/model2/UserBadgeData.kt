/*
 * Holds unread counts that all default to zero, and derives from them which red-dot badges to
 * show. Only message drives the home dot, while the mine dot combines four counts.
 */
package app.data.model2

data class UserBadgeData(
    val cpl_game: Int = 0,
    val message: Int = 0,
    val feedback: Int = 0,
    val active: Int = 0,
    val daily: Int = 0,
    val user_daily: Int = 0,
    val achievement: Int = 0
) {
    // 首页"我的"图标小红点
    fun showHomeRedPoint() = message >= 1

    // "我"界面图标小红点
    fun showMineRedPoint() = message >= 1 || feedback >= 1 || user_daily >= 1 || cpl_game >= 1

    // 游戏列表消息小红点
    fun showGameListRedPoint() = cpl_game >= 1

    // 任务(日常任务和活跃任务)小红点
    fun showTaskRedPoint() = daily >= 1 || active >= 1


}
