package app.chat.sdk;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.chat.sdk.model.SessionInfo;
import app.chat.sdk.model.TicketMessage;

/**
 * The chat sessions and messages of this device, kept in memory. Sessions are kept under the
 * session key (the app key of the chat account).
 */
public class ChatStore {
    private final String sessionKey;
    private final Map<String, List<SessionInfo>> sessions = new HashMap<>();
    private final List<TicketMessage> messages = new ArrayList<>();

    public ChatStore(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /** Keeps the session under the session key, replacing one with the same track id. */
    public synchronized void saveSession(SessionInfo session) {
        List<SessionInfo> list = sessions.get(sessionKey);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionKey, list);
        }
        Iterator<SessionInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().trackId, session.trackId)) {
                iterator.remove();
            }
        }
        list.add(session);
    }

    /** The session kept under key with this customized id (or, with false, this track id); null if none. */
    public synchronized SessionInfo findSession(String key, String id, boolean byCustomizedId) {
        List<SessionInfo> list = sessions.get(key);
        if (list == null || TextUtils.isEmpty(id)) {
            return null;
        }
        for (SessionInfo session : list) {
            if (TextUtils.equals(id, byCustomizedId ? session.customizedId : session.trackId)) {
                return session;
            }
        }
        return null;
    }

    /** Keeps the message (once; the same object is kept as it changes). */
    public synchronized void updateMessage(TicketMessage message) {
        if (!messages.contains(message)) {
            messages.add(message);
        }
    }

    /** Keeps the message in place of the one stored under its old id. */
    public synchronized void updateMessage(TicketMessage message, long oldId) {
        Iterator<TicketMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            TicketMessage stored = iterator.next();
            if (stored != message && stored.id == oldId) {
                iterator.remove();
            }
        }
        updateMessage(message);
    }

    /** Keeps the loaded messages, replacing stored ones with the same server id. */
    public synchronized void saveTickets(List<TicketMessage> tickets) {
        if (tickets == null) {
            return;
        }
        for (TicketMessage ticket : tickets) {
            updateMessage(ticket, ticket.id == 0 ? -1 : ticket.id);
        }
    }
}
