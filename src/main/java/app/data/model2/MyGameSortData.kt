/*
 * Holds id and name plus a mutable pos that affects equality.
 */
package app.data.model2

data class MyGameSortData(
    val id: Int, val name: String?, var pos: Int
)
