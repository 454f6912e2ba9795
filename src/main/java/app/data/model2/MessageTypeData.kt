/*
 * Immutable message entry: unread is a non-null Int, while every other field is a nullable String.
 */
package app.data.model2

data class MessageTypeData(
        val message_type: String?,
        val icon_url: String?,
        val title: String?,
        val content: String?,
        val send_at: String?,
        val unread: Int
)
