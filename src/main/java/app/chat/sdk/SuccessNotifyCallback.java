/*
 * Calls the listener's onSuccess for every response without reading the body; unlike
 * NullSafeSuccessCallback, the listener must not be null.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class SuccessNotifyCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.SuccessListener listener;

    public SuccessNotifyCallback( MQHttpClient net,
                                  ChatListeners.SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onSuccess();
    }
}
