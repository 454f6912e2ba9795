/*
 * Models a typed list entry; its rank type and group count pick the view type that getItemType
 * reports.
 */
package app.data.model2

import app.adapter.type.TypedListItem

data class ExtraInfo(
     val type: Int,
     val title: String?,
     val rank_type: Int,
     val description: String?,
     val distribute_date: String?,
     val group: List<ExtraGroup>?,
) : TypedListItem {

    // 0 when rank_type is 3 or there is exactly one group, otherwise 1
    val viewType: Int
        get() = when {
            rank_type==3 -> 0
            // A null or empty group list also yields 1.
            group == null || group.size != 1 -> 1
            else -> 0
        }

    override fun getItemType(): Int = viewType
}
