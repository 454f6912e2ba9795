/*
 * A filter label whose selected flag can be changed after construction.
 */
package app.data.model2

data class FilterGroupItemData(
    val id: Int,
    val label_name: String?,
    val label_type_id: Int?,
    var selected: Boolean = false
) {
    /**
     * Builds a new instance from all four fields, so setting selected on the copy leaves this one
     * unchanged.
     */
    fun deepCopy(): FilterGroupItemData {
        return FilterGroupItemData(
            id = this.id,
            label_name = this.label_name,
            label_type_id = this.label_type_id,
            selected = this.selected
        )
    }

}
