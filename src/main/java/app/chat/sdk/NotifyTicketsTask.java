/*
 * Runs on the main thread to hand the filtered ticket list to the callback that started
 * loadConversation, reached through the TicketListCallback and its TicketLoadCallback.
 */
package app.chat.sdk;

import java.util.List;

public class NotifyTicketsTask implements Runnable {
    public final List tickets;
    public final TicketListCallback ticketListCallback;

    public NotifyTicketsTask(TicketListCallback ticketListCallback, List tickets) {
        this.ticketListCallback = ticketListCallback;
        this.tickets = tickets;
    }

    @Override
    public void run() {
        ticketListCallback.ticketLoadCallback.callback.onTicketsLoaded(tickets);
    }
}
