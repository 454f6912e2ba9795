/*
 * Pairs an integer total with a nullable list of ZalneRoData entries.
 */
package app.data.model

data class ZalneRoListData(
    val total: Int,
    val list: List<ZalneRoData>?
)
