package app.data.model2

import app.ui.table.Column

/**
 * Both lists may be null. Columns is a var, so it can be replaced after construction.
 */
data class ExtraTab(
    val title: String?,
    val list: List<Column>?,
    var columns: List<ExtraColumn>?

)
