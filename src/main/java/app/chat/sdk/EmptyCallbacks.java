/*
 * Implements each listed listener interface with empty bodies, so a caller can pass it wherever
 * one of these listeners is required and ignore the outcome.
 */
package app.chat.sdk;

import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.model.AgentInfo;
import java.util.List;

import org.json.JSONArray;

/**
 * No-op implementation of the listener interfaces.
 */
public class EmptyCallbacks implements ChatListeners.SuccessListener, ChatListeners.MessagesListener,
        ChatListeners.ErrorListener, ChatListeners.MessageListener, ChatListeners.TextSuccessListener,
        ChatListeners.SyncListener, ChatListeners.MessageStatusListener, ChatListeners.ProgressListener,
        ChatListeners.SortedMessagesListener, ChatListeners.PositionListener,
        ChatListeners.AgentListener, ChatListeners.DownloadProgressListener,
        ChatListeners.SessionUpdateListener, ChatListeners.CategoryArrayListener {

    @Override public void onAgentAssigned(AgentInfo a, String c, List<TicketMessage> m) {}
    @Override public void onArrayReceived(JSONArray a) {}
    /**
     * This one body serves every implemented interface that declares onError(int, String), so
     * errors from all of them are dropped.
     */
    @Override public void onError(int c, String e) {}
    @Override public void onMessageFailed(TicketMessage m, int c, String e) {}
    @Override public void onMessageStatus(TicketMessage m, int s) {}
    @Override public void onMessagesLoaded(List<TicketMessage> m) {}
    @Override public void onProgress(int p) {}
    @Override public void onSessionUpdate(boolean i, String a, String d, String s, String n, String e, String c) {}
    @Override public void onSuccess() {}
    /**
     * The String overload is the one text-success callbacks such as MessageTextCallback call; the
     * no-argument form above serves plain success and download listeners.
     */
    @Override public void onSuccess(String m) {}
    @Override public void onSyncProgress(int p) {}
    @Override public void onPosition(int p) {}
}
