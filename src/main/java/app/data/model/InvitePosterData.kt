/*
 * Wraps a single mutable, nullable pic_info string.
 */
package app.data.model

data class InvitePosterData(
    var pic_info: String?
)
