package app.chat.sdk;

import java.util.ArrayList;
import java.util.List;

import app.chat.sdk.callback.TicketsCallback;
import app.chat.sdk.model.TicketMessage;

/**
 * Hands the tickets followed by their sorted replies to the caller, and stores the time of the
 * newest reply as the start of the next reply request. Errors pass on.
 */
public class RepliesLoadCallback implements ChatListeners.SortedMessagesListener {
    public final ChatManager chatManager;
    public final List<TicketMessage> tickets;
    public final TicketsCallback callback;

    public RepliesLoadCallback(ChatManager chatManager, List<TicketMessage> tickets, TicketsCallback callback) {
        this.chatManager = chatManager;
        this.tickets = tickets;
        this.callback = callback;
    }

    @Override
    public void onMessagesLoaded(List<TicketMessage> replies) {
        List<TicketMessage> all = new ArrayList<>(tickets);
        all.addAll(replies);
        if (!replies.isEmpty()) {
            chatManager.prefHelper.putLong(chatManager.prefHelper.keyFor(ChatManager.currentSession, "mq_last_ticket_msg_update_time"),
                    replies.get(replies.size() - 1).createdTime);
        }
        callback.onTicketsLoaded(all);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
