package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Passes the response unchanged to the wrapped handler on the same thread. The network argument is
 * not kept.
 */
public class DelegatingCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult.ResponseHandler handler;

    public DelegatingCallback( InviteStatsResult network,
                               InviteStatsResult.ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        handler.onResponse(json, response);
    }
}
