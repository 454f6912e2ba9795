/*
 * Completes a sent message from the server's reply. The "msg" object supplies the server id and
 * creation time, and the message is marked "arrived". Flagged sensitive content replaces its text.
 * The message then gets the current agent's nickname when an agent is set. It is stored under its
 * new id in place of its local row, and a SendSuccessTask built from the handler is posted to the
 * manager's main handler.
 */
package app.chat.sdk;

import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.model.AgentInfo;
import com.meiqia.core.MQHttpClient;
import android.text.TextUtils;

import okhttp3.Response;

import org.json.JSONObject;

import app.common.base.core.utils.RequestParams;

public class MessageSentCallback implements MQHttpClient.ResponseHandler {
    public final ChatManager.MessageSendHandler target;

    public MessageSentCallback( MQHttpClient network,
                                ChatManager.MessageSendHandler handler) {
        this.target = handler;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        JSONObject msgData = json.optJSONObject("msg");
        String createdOn = msgData.optString("created_on");
        long serverMsgId = msgData.optLong("id");

        JSONObject sensitiveJson = json.optJSONObject("sensitive_content");
        String sensitive = null;
        // The raw sensitive JSON is kept only when "contains_sensitive_words" is true; otherwise
        // sensitive stays null and the content is left as sent.
        if (sensitiveJson != null) {
            boolean containsSensitive = sensitiveJson.optBoolean("contains_sensitive_words", false);
            if (containsSensitive) {
                sensitive = sensitiveJson.toString();
            }
        }

        ChatManager.MessageSendHandler sendHandler = (ChatManager.MessageSendHandler) target;
        long createdTime = RequestParams.parseTime(createdOn);
        TicketMessage message = sendHandler.message;
        // Local id of the message, used to replace the stored copy
        long localId = message.id;
        message.createdTime = createdTime;
        // Overwriting the id is why localId had to be read one step earlier.
        message.id = serverMsgId;
        message.status = "arrived";
        if (!TextUtils.isEmpty(sensitive)) {
            sendHandler.message.sensitiveContent = sensitive;
            try {
                // Re-reads the string saved above; since it was kept only when the flag was true,
                // the content becomes the server's "replaced_content" text.
                JSONObject sensitiveData = new JSONObject(sensitive);
                boolean replaced = sensitiveData.optBoolean("contains_sensitive_words", false);
                String content = sensitiveData.optString("replaced_content");
                if (!replaced) {
                    content = sendHandler.message.content;
                }
                sendHandler.message.content = content;
            } catch (Exception e) {
                // Malformed data: the original content is kept
            }
        }

        ChatManager manager = sendHandler.manager;
        AgentInfo agent = manager.agent;
        if (agent != null) {
            sendHandler.message.agentName = agent.nickname;
        }
        // The update comes after every field change above, so the stored row receives the server
        // id, time, status, agent name and filtered content together.
        manager.dataStore.updateMessage(sendHandler.message, localId);
        sendHandler.manager.mainHandler.post(new SendSuccessTask(sendHandler));
    }
}
