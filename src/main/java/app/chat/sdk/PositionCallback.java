/*
 * Reports the reply's "position" integer to the listener, substituting -1 when the key is absent
 * or not numeric, so a missing position can be told apart.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class PositionCallback implements MQHttpClient.ResponseHandler {
    public final ChatListeners.PositionListener listener;

    public PositionCallback( MQHttpClient network,
                             ChatListeners.PositionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        listener.onPosition(json.optInt("position", -1));
    }
}
