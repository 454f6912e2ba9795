package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class PostSuccessCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult client;
    public final ChatListeners.CompletionListener listener;

    public class SuccessTask implements Runnable {
        @Override
        public void run() {
            listener.onSuccess();
        }
    }

    public PostSuccessCallback( InviteStatsResult net,
                                ChatListeners.CompletionListener listener) {
        this.client = net;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        client.mainHandler.post(new SuccessTask());
    }
}
