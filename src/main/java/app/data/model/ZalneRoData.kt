/*
 * A read-only game entry with nullable text fields plus integer status, id and reservation flags.
 */
package app.data.model

data class ZalneRoData(
    val game_class: String?,
    val gold: String?,
    val btn_status: Int, // 按钮状态
    val trailer_date: String?,
    val advert_title: String?, // 游戏标题
    val advert_id: Int, // 游戏id
    val is_reserve: Int, // 游戏是否可预约
)
