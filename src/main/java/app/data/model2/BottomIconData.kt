/*
 * Two nullable string lists, one selected and one unselected.
 */
package app.data.model2

data class BottomIconData(
        val selected: List<String>?,
        val unselected: List<String>?
)
