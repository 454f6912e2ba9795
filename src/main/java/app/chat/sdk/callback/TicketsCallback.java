package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;
import java.util.List;

import app.chat.sdk.model.TicketMessage;

/**
 * Answer of a request for the messages (tickets and replies) of a conversation.
 */
public interface TicketsCallback extends ChatListeners.ErrorListener {
    void onTicketsLoaded(List<TicketMessage> tickets);

    void onError(int errorCode, String errorMsg);
}
