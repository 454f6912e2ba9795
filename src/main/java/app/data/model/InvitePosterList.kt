/*
 * Holds a nullable, reassignable list of InvitePosterData entries.
 */
package app.data.model

data class InvitePosterList(
    var list: List<InvitePosterData>?
)
