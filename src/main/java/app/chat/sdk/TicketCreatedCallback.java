package app.chat.sdk;

import okhttp3.Response;

import org.json.JSONObject;

public class TicketCreatedCallback implements InviteStatsResult.ResponseHandler {
    public final InviteStatsResult.TicketCreateCallback callback;

    public TicketCreatedCallback( InviteStatsResult network,
                                  InviteStatsResult.TicketCreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        String createdOn = json.optString("created_at");
        long ticketId = json.optLong("ticket_id");
        callback.onTicketCreated(createdOn, ticketId);
    }
}
