/*
 * Signals success for any response body and skips the call when no listener was given, so callers
 * may pass null to ignore the result.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class NullSafeSuccessCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.SuccessListener listener;

    public NullSafeSuccessCallback( MQHttpClient network,
                                    ChatListeners.SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
