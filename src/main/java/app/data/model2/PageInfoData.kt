package app.data.model2

/**
 * 游戏页详情
 */
data class PageInfoData(
    val game_icon: String?,
    val game_intro_text: String?,
    val game_intro_images: List<String>?,
    val account_register: AccountRegisterData?,
    val label_list: List<GameLabelData>?
)
