package app.chat.sdk;

import java.util.List;

import app.chat.sdk.callback.MessageSendCallback;
import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.TicketMessage;

/**
 * Sends the message once the queue request got an agent. While the chat is still queueing, or when
 * the queue request fails, the message is marked failed, stored and reported.
 */
public class QueuedMessageSender implements ChatListeners.AgentListener {
    public final ChatManager chatManager;
    public final TicketMessage message;
    public final MessageSendCallback callback;

    public QueuedMessageSender(ChatManager chatManager, TicketMessage message, MessageSendCallback callback) {
        this.chatManager = chatManager;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void onAgentAssigned(AgentInfo agent, String conversationId, List<TicketMessage> messages) {
        if (chatManager.agent == null) {
            onError(20000, "queueing");
            return;
        }
        chatManager.sendMessage(message, callback);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        message.status = "failed";
        chatManager.dataStore.updateMessage(message);
        if (callback != null) {
            callback.onMessageFailed(message, errorCode, errorMsg);
        }
    }
}
