package app.chat.sdk.callback;

import java.util.List;

import app.chat.sdk.model.TicketMessage;

/**
 * Answer of a request for the messages (tickets and replies) of a conversation.
 */
public interface TicketsCallback {
    void onTicketsLoaded(List<TicketMessage> tickets);

    void onError(int errorCode, String errorMsg);
}
