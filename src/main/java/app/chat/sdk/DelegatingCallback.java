/*
 * Passes every response unchanged to the wrapped handler; the client given to the constructor is
 * not stored, so the inner handler alone decides what happens.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class DelegatingCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient.ResponseHandler handler;

    public DelegatingCallback( MQHttpClient network,
                               MQHttpClient.ResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        handler.onResponse(json, response);
    }
}
