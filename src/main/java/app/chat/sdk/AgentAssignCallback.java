package app.chat.sdk;

import android.text.TextUtils;

import com.meiqia.core.MeiQiaService;

import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;
import app.core.util.json.ConfigManager;

/**
 * Parses the agent assignment response and creates a new conversation.
 */
public class AgentAssignCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult.AssignResultListener callback;
    public final Map extras;

    public AgentAssignCallback( InviteStatsResult client,
                                InviteStatsResult.AssignResultListener callback, Map extras) {
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        // Queueing is reported with only the flag set. The agent, conversation and messages are
        // null in that case.
        String result = json.optString("result");
        boolean queued = TextUtils.equals(result, "queueing");

        if (queued) {
            callback.onAssigned(true, null, null, null);
        } else {
            JSONObject agentJson = json.optJSONObject("agent");
            JSONObject convJson = json.optJSONObject("conv");

            // Both objects are required outside the queue case. If either is missing, the call
            // ends with error 20000 and skips the trailing log.
            if (agentJson == null || convJson == null) {
                callback.onError(20000, "agent == null or conv == null");
                return;
            }

            ChatModels.Agent agent = ConfigManager.RequestParams.parseAgent(agentJson);
            ChatModels.Conversation conv = new ChatModels.Conversation();
            conv.id = convJson.optLong("id");
            convJson.optInt("assignee");
            conv.enterprise_id = convJson.optLong("enterprise_id");
            ConfigManager.RequestParams.parseTime(convJson.optString("created_on"));
            // The conversation's agent id is taken from the parsed agent, not from the conv
            // object.
            conv.agent_id = agent.id;

            JSONArray messagesJson = json.optJSONArray("messages");
            List<ChatModels.Message> messages = ConfigManager.RequestParams.parseMessages(messagesJson);

            callback.onAssigned(false, agent, conv, messages);
        }

        // Reached only after a result has been reported. Here extras is read without a null check.
        StringUtils.log("scheduler ").append(extras.get("track_id")).toString();
        boolean debug = MeiQiaService.OooOOo0;
    }
}
