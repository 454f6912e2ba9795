/*
 * Runs after the device-info sync succeeds and posts queueMap to the scheduler. The anonymous
 * AssignResultListener stores any returned messages, sets or clears the chat's agent, records the
 * conversation id for ChatManager.currentSession, and then reports on mainHandler. Errors from the
 * sync or the scheduler go straight to callback on whatever thread raised them.
 */
package app.chat.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chat.sdk.callback.ResultCallback;
import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.ConversationInfo;
import app.chat.sdk.model.TicketMessage;

/**
 * Once the device info is synced, sends the queue request. An assigned agent becomes the chat's
 * agent and its conversation the stored one; the caller gets the agent (null while queueing), the
 * conversation id and the earlier tickets followed by the conversation's messages, on the main
 * handler. Errors pass on directly.
 */
public class QueueRequestCallback implements ResultCallback {
    public final ChatManager chatManager;
    public final Map<String, Object> queueMap;
    public final List<TicketMessage> tickets;
    public final ChatListeners.AgentListener callback;

    public QueueRequestCallback(ChatManager chatManager, Map<String, Object> queueMap, List<TicketMessage> tickets,
                                ChatListeners.AgentListener callback) {
        this.chatManager = chatManager;
        this.queueMap = queueMap;
        this.tickets = tickets;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        ChatListeners.AssignResultListener assignListener = new ChatListeners.AssignResultListener() {
            @Override
            public void onAssigned(boolean queued, final AgentInfo agent, final ConversationInfo conversation, List<TicketMessage> messages) {
                // The list is built fresh per answer: earlier tickets come first, then the
                // conversation's messages, so callers get them in that order.
                final List<TicketMessage> all = new ArrayList<>();
                if (tickets != null) {
                    all.addAll(tickets);
                }
                if (messages != null) {
                    // Saving through the data store replaces stored messages with the same server
                    // id.
                    chatManager.dataStore.saveTickets(messages);
                    all.addAll(messages);
                }
                // While queued the agent is cleared even if one came back.
                chatManager.setAgent(queued ? null : agent);
                if (conversation != null) {
                    // The conversation id is kept per current session, which QueueRetryTask later
                    // reads.
                    chatManager.prefHelper.setConvId(ChatManager.currentSession, conversation.id);
                }
                chatManager.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // chatManager.agent is read when the runnable runs, so the caller sees the
                        // agent as set then, not necessarily the local agent.
                        callback.onAgentAssigned(chatManager.agent, conversation == null ? null : String.valueOf(conversation.id), all);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        };
        // assignListener is passed both inside AgentAssignCallback and as the error callback, so
        // any failure of the scheduler call reaches callback.
        chatManager.apiClient.post("https://new-api.meiqia.com/scheduler", queueMap,
                new AgentAssignCallback(chatManager.apiClient, assignListener, queueMap), assignListener);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
