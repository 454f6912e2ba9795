/*
 * Pairs a start Int with an end Int as an immutable value.
 */
package app.data.model2

data class GroupPair(
    val start:Int,
    val end:Int
)
