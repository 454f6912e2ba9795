package app.chat.sdk.util;

import java.util.Comparator;

import app.chat.sdk.model.TicketMessage;

/**
 * Orders messages by their server time, oldest first.
 */
public class MessageComparator implements Comparator<TicketMessage> {
    @Override
    public int compare(TicketMessage first, TicketMessage second) {
        return Long.compare(first.createdTime, second.createdTime);
    }
}
