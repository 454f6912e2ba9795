package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;
import app.chat.sdk.model.TicketMessage;

/**
 * Told when a message could not be sent (the message is marked "failed") and of the state of a sent one.
 */
public interface MessageSendCallback extends ChatListeners.MessageListener, ChatListeners.MessageStatusListener {
    void onMessageFailed(TicketMessage message, int errorCode, String errorMsg);
}
