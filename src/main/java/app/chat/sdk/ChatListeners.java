package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

import java.util.List;

import org.json.JSONArray;

import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.ConversationInfo;
import app.chat.sdk.model.TicketMessage;

/**
 * The listeners of the chat requests; EmptyCallbacks implements them all with no-ops. Those with
 * onError can be given to the network client as its error callback.
 */
public final class ChatListeners {

    private ChatListeners() {
    }

    public interface ErrorListener extends MQHttpClient.ErrorCallback {
    }

    public interface SuccessListener extends ErrorListener {
        void onSuccess();
    }

    public interface CompletionListener extends ErrorListener {
        void onSuccess();
    }

    public interface TextSuccessListener extends ErrorListener {
        void onSuccess(String message);
    }

    public interface MessagesListener extends ErrorListener {
        void onMessagesLoaded(List<TicketMessage> messages);
    }

    /** Gets the messages sorted by time. */
    public interface SortedMessagesListener extends MessagesListener {
    }

    public interface MessageListener {
        void onMessageFailed(TicketMessage message, int errorCode, String errorMsg);
    }

    public interface MessageStatusListener {
        void onMessageStatus(TicketMessage message, int state);
    }

    public interface SyncListener {
        void onSyncProgress(int progress);
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    /** Gets the place in the queue for an agent. */
    public interface PositionListener {
        void onPosition(int position);
    }

    /** Gets the agent that took the chat (null while queueing), the conversation id and its messages. */
    public interface AgentListener extends ErrorListener {
        void onAgentAssigned(AgentInfo agent, String conversationId, List<TicketMessage> messages);
    }

    public interface DownloadProgressListener extends SuccessListener, ProgressListener {
    }

    public interface SessionUpdateListener extends ErrorListener {
        void onSessionUpdate(boolean conStatus, String clientId, String trackId, String enterpriseId,
                             String sessionToken, String appId, String uid);
    }

    public interface CategoryArrayListener extends ErrorListener {
        void onArrayReceived(JSONArray array);
    }

    /** Gets the answer of the queue request: queued, or the agent, conversation and messages. */
    public interface AssignResultListener extends ErrorListener {
        void onAssigned(boolean queued, AgentInfo agent, ConversationInfo conversation, List<TicketMessage> messages);
    }
}
