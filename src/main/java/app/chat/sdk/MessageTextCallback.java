package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class MessageTextCallback implements InviteStatsResult.ResponseHandler {
    public final ChatListeners.TextSuccessListener listener;

    public MessageTextCallback( InviteStatsResult network,
                                ChatListeners.TextSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onSuccess(json.optString("message"));
    }
}
