/*
 * Last step of loadConversation. It receives the merged message and reply list and removes in
 * place every ending message, every client message and every message not newer than lastTime. It
 * then saves the rest and posts them to the original callback. Error 404 becomes an empty list;
 * other errors are forwarded.
 */
package app.chat.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.callback.TicketsCallback;

public class TicketListCallback implements TicketsCallback {
    public final TicketLoadCallback ticketLoadCallback;

    public TicketListCallback(TicketLoadCallback ticketLoadCallback) {
        this.ticketLoadCallback = ticketLoadCallback;
    }

    @Override
    public void onTicketsLoaded(List<TicketMessage> tickets) {
        // A message created exactly at lastTime is dropped: with lastTime 1000, createdTime 1001
        // is kept and 1000 is not.
        long lastTime = ticketLoadCallback.lastTime;
        Iterator<TicketMessage> iterator = tickets.iterator();
        while (iterator.hasNext()) {
            TicketMessage message = iterator.next();
            // Keep only newer, non-ending messages not sent by the client
            if (!"ending".equals(message.getType()) && message.createdTime > lastTime && !"client".equals(message.senderType)) {
                continue;
            }
            iterator.remove();
        }
        // With no original callback, nothing is saved or posted.
        if (ticketLoadCallback.callback != null) {
            ticketLoadCallback.chatManager.dataStore.saveTickets(tickets);
            ticketLoadCallback.chatManager.mainHandler.post(new NotifyTicketsTask(this, tickets));
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (ticketLoadCallback.callback != null) {
            if (errorCode == 404) {
                ticketLoadCallback.callback.onTicketsLoaded(new ArrayList<TicketMessage>());
            } else {
                ticketLoadCallback.callback.onError(errorCode, errorMsg);
            }
        }
    }
}
