/*
 * Feeds each message of a sorted load into the service's message handler, one call per message in
 * list order; load errors are ignored.
 */
package app.chat.sdk;

import app.chat.sdk.model.TicketMessage;
import com.meiqia.core.MeiQiaService;

import java.util.List;

public class MessageSyncCallback implements ChatListeners.SortedMessagesListener {
    public final MeiQiaService service;

    public MessageSyncCallback( MeiQiaService service) {
        this.service = service;
    }

    @Override
    public void onMessagesLoaded(List<TicketMessage> messages) {
        for (TicketMessage msg : messages) {
            service.messageHandler.handleMessage(msg);
        }
    }

    @Override
    public void onError(int code, String error) {
    }
}
