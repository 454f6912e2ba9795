/*
 * Holds one message for a typed list, where the list asks each item for its row type, taken from
 * message_type.
 */
package app.data.model2

import app.adapter.type.TypedListItem

/**
 * 消息
 */
data class MessageDetailItemData(
    var is_read: Boolean,
    val system_head_url: String?,
    val title: String?,
    val content: String?,
    val content_img_url: String?,
    val send_at: String?,
    val target_url: String?,
    val message_type: String?,
    val msg_send_id: String?
) : TypedListItem {
    /**
     * The type is looked up from the message_type string again on each call, not stored.
     */
    override fun getItemType(): Int = MessageType.INSTANCE.getTypeFromStr(message_type)
}
