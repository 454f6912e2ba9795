package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class ForwardingCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult.ResponseHandler handler;

    public ForwardingCallback( InviteStatsResult network,
                               InviteStatsResult.ResponseHandler handler) {
        this.handler = handler;
    }

    /**
     * Hands the response straight to the wrapped handler on the calling thread. The network
     * argument is not kept.
     */
    @Override
    public void onResponse(JSONObject json, Response response) {
        handler.onResponse(json, response);
    }
}
