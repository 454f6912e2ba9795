/*
 * Pairs a total count with a nullable list of InviteAward, and nothing here ties total to the
 * list's size.
 */
package app.data.model

data class InviteAwardDetailList(
    val total: Int,
    val list: List<InviteAward>?
)
