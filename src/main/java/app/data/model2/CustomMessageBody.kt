package app.data.model2

/**
 *
 *自定义消息
 */
data class CustomMessageBody(
    val title: String?,
    val message: String?,
    val target: String?,
    val msg_send_id: String?

)
