/*
 * Nullable game account fields; FeedbackTemplateData counts a non-empty game_userid as bound.
 */
package app.data.model2

data class FeedbackGameInfo(
    val game_userid: String?,
    val game_username: String?,
    val game_server_id: String?
)
