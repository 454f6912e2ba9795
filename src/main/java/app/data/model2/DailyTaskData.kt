package app.data.model2

/**
 * Snake_case names mirror the payload fields. Every text field and list is nullable, while counts
 * and rewards are plain Ints.
 */
data class DailyTaskData(
    val task_title: String?,  // task display name
    val task_id: Int,  // task id
    val reward_active: Int,  // activity points per completion
    val reward_integral: Int,  // integral per completion
    val reward_growth: Int,  // growth per completion
    val reward_gold: Int,  // gold coins per completion
    val complete_count: Int,  // completed times
    val task_limit: Int,  // max completions
    val status: Int,  // task status
    val remark: String?,  // task rule description
    val target_url: String?,  // click action target
    val icon_url: String?,  // task icon URL
    val list: List<GameListItem>?  // 游戏列表
) {

    /**
     * A null task_title yields the literal text "null", not an empty string.
     */
    val taskTitle: String get() = task_title.toString()
}
