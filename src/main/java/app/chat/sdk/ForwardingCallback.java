/*
 * Hands every response unchanged to the wrapped handler; the network client passed in is not kept,
 * so forwarding is this class's only behaviour.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class ForwardingCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient.ResponseHandler handler;

    public ForwardingCallback( MQHttpClient network,
                               MQHttpClient.ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        handler.onResponse(json, response);
    }
}
