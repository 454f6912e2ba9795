package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class ParsedJsonCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult client;
    public final InviteStatsResult.CategoriesCallback callback;

    public ParsedJsonCallback( InviteStatsResult network,
                               InviteStatsResult.CategoriesCallback callback) {
        this.client = network;
        this.callback = callback;
    }

    public class ErrorTask implements Runnable {
        @Override
        public void run() {
            callback.onError(20000, "UNKNOW");
        }
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        if (json != null) {
            callback.onCategories(json);
        } else {
            client.mainHandler.post(new ErrorTask());
        }
    }
}
