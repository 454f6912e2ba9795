package app.data.model2

/**
 * 筛选与排序参数
 */
data class GameListTagData(
    val game_type: List<GameTypeData>?,
    val sort_list: List<SortData>?,
    val filter_list: List<FilterGroupData>?
)
