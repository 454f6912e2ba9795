package app.data.model2

/**
 *  排序
 */
data class SortData(
        val id: Int,
        val name: String?
)
