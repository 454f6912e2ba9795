/*
 * Immutable record pairing an optional key with an optional display name.
 */
package app.data.model2

data class ExtraColumn(
    val key: String?,
    val name: String?
)
