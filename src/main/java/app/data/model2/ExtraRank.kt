/*
 * Holds a titled list of strings; both title and list may be null.
 */
package app.data.model2

data class ExtraRank(
    val title: String?,
    val list: List<String>?
)
