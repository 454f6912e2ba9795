package app.data.model2

/**
 * Flags such as today_is_sign arrive as Int, not Boolean, and list may be null.
 */
data class SignCalendarResultData(
    val continue_sign_num: Int,  // 连签
    val days: Int,  // 总签到天数
    val today_is_sign: Int,   // 当天是否签到
    val is_remind: Int,  // 是否提醒
    val list: List<String>?,  // 签到列表
    val bg_img: String?,  // 签到背景图
    val bg_color: String?,  // 签到背景色
    val rules: String?,  // 签到规则
)
