/*
 * Turns an agent-assignment reply into a call on the assign listener. A "queueing" result reports
 * a queued state with no agent, conversation or messages. Any other result needs both "agent" and
 * "conv" objects. From these it builds an AgentInfo and a ConversationInfo linked to that agent,
 * parses the "messages" array and reports all three. A reply missing either object is reported as
 * error 20000 and stops early.
 */
package app.chat.sdk;

import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.model.ConversationInfo;
import app.chat.sdk.model.AgentInfo;
import com.meiqia.core.MQHttpClient;
import android.text.TextUtils;

import com.meiqia.core.MeiQiaService;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.common.base.core.utils.RequestParams;

/**
 * Parses the agent assignment response and creates a new conversation.
 */
public class AgentAssignCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.AssignResultListener callback;
    public final Map extras;

    public AgentAssignCallback( MQHttpClient client,
                                ChatListeners.AssignResultListener callback, Map extras) {
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        String result = json.optString("result");
        // TextUtils.equals accepts null on either side, so any result other than exactly
        // "queueing", including a missing one, takes the assignment branch.
        boolean queued = TextUtils.equals(result, "queueing");

        if (queued) {
            // Queued replies pass true with three nulls, so listeners must check the flag before
            // using the agent, conversation or messages.
            callback.onAssigned(true, null, null, null);
        } else {
            JSONObject agentJson = json.optJSONObject("agent");
            JSONObject convJson = json.optJSONObject("conv");

            if (agentJson == null || convJson == null) {
                callback.onError(20000, "agent == null or conv == null");
                return;
            }

            AgentInfo agent = RequestParams.parseAgent(agentJson);
            ConversationInfo conv = new ConversationInfo();
            conv.id = convJson.optLong("id");
            convJson.optInt("assignee");
            conv.enterprise_id = convJson.optLong("enterprise_id");
            RequestParams.parseTime(convJson.optString("created_on"));
            // The conversation's agent_id comes from the parsed agent rather than from the
            // conversation JSON, which keeps the two reported objects consistent.
            conv.agent_id = agent.id;

            JSONArray messagesJson = json.optJSONArray("messages");
            List<TicketMessage> messages = RequestParams.parseMessages(messagesJson);

            callback.onAssigned(false, agent, conv, messages);
        }

        StringUtils.log("scheduler ").append(extras.get("track_id")).toString();
        boolean debug = MeiQiaService.debugMode;
    }
}
