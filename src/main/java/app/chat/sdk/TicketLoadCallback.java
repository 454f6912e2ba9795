/*
 * Carries one loadConversation request across its two steps. Once messages arrive, it asks for
 * replies from the same begin time and hands them to TicketListCallback, which filters by
 * lastTime. A 404 while loading messages becomes an empty list, reported directly like other
 * errors.
 */
package app.chat.sdk;

import java.util.ArrayList;
import java.util.List;

import app.chat.sdk.model.SessionInfo;
import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.callback.TicketsCallback;

public class TicketLoadCallback implements TicketsCallback {
    /**
     * lastTime is the window start in millis, used for filtering; beginTime is the same point
     * formatted for requests.
     */
    public final long lastTime;
    public final TicketsCallback callback;
    public final SessionInfo session;
    public final String beginTime;
    public final ChatManager chatManager;

    public TicketLoadCallback(ChatManager chatManager, SessionInfo session, String beginTime, long lastTime, TicketsCallback callback) {
        this.chatManager = chatManager;
        this.session = session;
        this.beginTime = beginTime;
        this.lastTime = lastTime;
        this.callback = callback;
    }

    @Override
    public void onTicketsLoaded(List<TicketMessage> tickets) {
        ChatManager.loadTicketReplies(chatManager, session, beginTime, tickets, new TicketListCallback(this));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (callback != null) {
            if (errorCode == 404) {
                callback.onTicketsLoaded(new ArrayList<TicketMessage>());
            } else {
                callback.onError(errorCode, errorMsg);
            }
        }
    }
}
