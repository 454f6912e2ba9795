package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class PositionCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult.PositionListener listener;

    public PositionCallback( InviteStatsResult network,
                             InviteStatsResult.PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onPosition(json.optInt("position", -1));
    }
}
