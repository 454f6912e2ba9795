/*
 * Notifies the success listener for every response and ignores the body; the listener is called
 * directly on the responding thread and must be non-null.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class TicketSuccessCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.SuccessListener listener;

    public TicketSuccessCallback( MQHttpClient network,
                                  ChatListeners.SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onSuccess();
    }
}
