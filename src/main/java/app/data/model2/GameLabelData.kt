package app.data.model2

/**
 * 标签
 */
data class GameLabelData(
    val name: String?,
    val color: String?
)
