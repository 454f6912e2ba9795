/*
 * Reports the reply's "message" string to a text-success listener, on the thread that delivered
 * the response and without reading any other field.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class MessageTextCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.TextSuccessListener listener;

    public MessageTextCallback( MQHttpClient network,
                                ChatListeners.TextSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onSuccess(json.optString("message"));
    }
}
