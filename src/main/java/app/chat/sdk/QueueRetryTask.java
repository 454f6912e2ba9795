package app.chat.sdk;

import java.util.ArrayList;

import app.chat.sdk.model.TicketMessage;

/**
 * Answers a queue request while the chat is connected and an agent already serves it: the caller
 * gets that agent and the stored conversation, with no new messages.
 */
public class QueueRetryTask implements Runnable {
    public final ChatManager chatManager;
    public final ChatListeners.AgentListener callback;

    public QueueRetryTask(ChatManager chatManager, ChatListeners.AgentListener callback) {
        this.chatManager = chatManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        long conversationId = chatManager.prefHelper.getConvId(ChatManager.currentSession);
        callback.onAgentAssigned(chatManager.agent, String.valueOf(conversationId), new ArrayList<TicketMessage>());
    }
}
