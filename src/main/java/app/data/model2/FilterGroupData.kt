/*
 * Holds a named filter group with its unique code and its list of label items.
 */
package app.data.model2

data class FilterGroupData(
    val id: Int,
    val name: String?,
    val unique_code: String,
    val label_list: List<FilterGroupItemData>,
) {
    /**
     * Builds a new list from each item's own deepCopy, so replacing items in the copy leaves this
     * group's list unchanged.
     */
    fun deepCopy(): FilterGroupData {
        return FilterGroupData(
            id = id,
            name = name,
            unique_code = unique_code,
            label_list = label_list.map { it.deepCopy() }
        )
    }
}
