/*
 * Extracts the "created_at" string and the numeric "ticket_id" from the reply and hands both,
 * unparsed, to the upload callback on the thread that delivered the response.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class TicketCreatedCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient.UploadCallback callback;

    public TicketCreatedCallback( MQHttpClient network,
                                  MQHttpClient.UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        String createdOn = json.optString("created_at");
        long ticketId = json.optLong("ticket_id");
        callback.onUploaded(createdOn, ticketId);
    }
}
