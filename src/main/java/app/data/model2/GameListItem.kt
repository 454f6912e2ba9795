/*
 * Describes one game entry in a list: its id, title, numeric type code, expected reward amount and
 * unit, activity start and end, icon, corner badge, status, button text and labels. The isTypeFun
 * and isTypePhone flags are read from game_meta_type. toString writes every field in constructor
 * order.
 */
package app.data.model2

import app.util.StringUtils

/**
 * @param game_meta_type 游戏类型: 电游3、手游5
 * @param expected_reward_amount 奖励
 * @param expected_reward_unit 与reward_amount搭配显示(单位)
 * @param label_list 标签
 * @param game_icon 游戏图标
 * @param corner 角标
 * @param status 状态
 */
data class GameListItem
/**
 * Every constructor parameter, including label_list and recommend_id, takes part in the generated
 * equals, hashCode and copy. So two items with the same game_id but a different status compare
 * unequal.
 */
constructor(
    val game_id: Int,
    val game_title: String?,
    val game_meta_type: Int,
    val game_meta_type_text: String?,
    /**期待奖励数额*/
    val expected_reward_amount: String?,
    val expected_reward_unit: String?,
    /**活动开始时间*/
    val begin_at: String?,
    /**活动结束时间*/
    val end_at: String?,
    val game_icon: String?,
    /**角标*/
    val corner: String?,
    /**状态*/
    val status: Int,
    /**状态描述*/
    val status_text: String?,
    val play_state: Int,
    /**状态按钮文字*/
    val button_name: String?,
    val surplus_date: String?,
    val label_list: List<GameLabelData>?,
    val whats_cool: String?,

    val recommend_id: Int
) {
    /**电游*/
    val isTypeFun: Boolean
        get() {
            // Only the code 3 gives true, so 5 or any code outside the documented pair gives
            // false.
            return game_meta_type == 3
        }

    /**手游*/
    val isTypePhone: Boolean
        get() {
            // The two flags are never both true, but both are false for any code other than 3 or
            // 5.
            return game_meta_type == 5
        }

    override fun toString(): String {
        // Writes the label GameListItemV3 rather than the class name, with fields separated by ",
        // " and closed by ')'.
        val sb = StringUtils.startBuilder("GameListItemV3(")
            .append("game_id=").append(game_id).append(", ")
            .append("game_title=").append(game_title).append(", ")
            .append("game_meta_type=").append(game_meta_type).append(", ")
            .append("game_meta_type_text=").append(game_meta_type_text).append(", ")
            .append("expected_reward_amount=").append(expected_reward_amount).append(", ")
            .append("expected_reward_unit=").append(expected_reward_unit).append(", ")
            .append("begin_at=").append(begin_at).append(", ")
            .append("end_at=").append(end_at).append(", ")
            .append("game_icon=").append(game_icon).append(", ")
            .append("corner=").append(corner).append(", ")
            .append("status=").append(status).append(", ")
            .append("status_text=").append(status_text).append(", ")
            .append("play_state=").append(play_state).append(", ")
            .append("button_name=").append(button_name).append(", ")
            .append("surplus_date=").append(surplus_date).append(", ")
            .append("label_list=").append(label_list).append(", ")
            .append("whats_cool=").append(whats_cool).append(", ")
            .append("recommend_id=").append(recommend_id).append(')')
        return sb.toString()
    }

}
