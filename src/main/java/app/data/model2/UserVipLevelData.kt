/*
 * Holds one VIP level's growth threshold and display assets; the last four fields can be
 * reassigned after construction.
 */
package app.data.model2

data class UserVipLevelData(
    val level: Int,
    val growth_value: Int,
    val bg1_url: String?,
    val bg2_url: String?,
    val bg_color: String?,
    val level_icon: String?,
    val badge_icon: String?,
    val remark: String?,
    val name: String?,
    var nextGrowth : Int,
    var level_bg_url : String?,
    var font_color: String?,
    var crown_url: String?
)
