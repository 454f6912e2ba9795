package app.chat.sdk;

import java.util.Collections;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.sdk.util.MessageComparator;
import app.core.util.json.ConfigManager;

/**
 * Parses and sorts the replies.
 */
public class RepliesSortCallback implements InviteStatsResult.ResponseHandler {
    public final ChatListeners.SortedMessagesListener listener;

    public RepliesSortCallback( InviteStatsResult network,
                                ChatListeners.SortedMessagesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        JSONArray replies = json.optJSONArray("replies");
        List<ChatModels.Message> msgList = ConfigManager.RequestParams.parseMessages(replies);
        // Collections.sort is stable, so replies the comparator ranks equal keep their parsed
        // order.
        Collections.sort(msgList, new MessageComparator());
        listener.onMessagesLoaded(msgList);
    }
}
