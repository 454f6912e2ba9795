/*
 * Same flow as MessagesSortCallback, but reads the "replies" array: entries are parsed into
 * TicketMessage objects, sorted with MessageComparator and delivered to the listener on the
 * responding thread.
 */
package app.chat.sdk;

import app.chat.sdk.model.TicketMessage;
import com.meiqia.core.MQHttpClient;
import java.util.Collections;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.sdk.util.MessageComparator;
import app.common.base.core.utils.RequestParams;

/**
 * Parses and sorts the replies.
 */
public class RepliesSortCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.SortedMessagesListener listener;

    public RepliesSortCallback( MQHttpClient network,
                                ChatListeners.SortedMessagesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        JSONArray replies = json.optJSONArray("replies");
        List<TicketMessage> msgList = RequestParams.parseMessages(replies);
        // Collections.sort is stable, so replies that the comparator ranks equal keep their server
        // order.
        Collections.sort(msgList, new MessageComparator());
        listener.onMessagesLoaded(msgList);
    }
}
