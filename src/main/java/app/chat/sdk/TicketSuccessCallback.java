package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reports success for any response. The body, the response and the network argument are all
 * ignored.
 */
public class TicketSuccessCallback implements InviteStatsResult.ResponseHandler {
    public final ChatListeners.SuccessListener listener;

    public TicketSuccessCallback( InviteStatsResult network,
                                  ChatListeners.SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onSuccess();
    }
}
