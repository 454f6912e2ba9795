package app.chat.sdk.callback;

import app.chat.sdk.model.TicketMessage;

/**
 * Told when a message could not be sent; the message is marked "failed".
 */
public interface MessageSendCallback {
    void onMessageFailed(TicketMessage message, int errorCode, String errorMsg);
}
