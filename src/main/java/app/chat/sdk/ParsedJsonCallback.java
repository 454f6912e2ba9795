/*
 * Adapts a response handler to a JSON callback. A non-null body is passed straight through on the
 * current thread, while a null body becomes error 20000, posted to the client's main handler.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class ParsedJsonCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient client;
    public final MQHttpClient.JsonCallback callback;

    public ParsedJsonCallback( MQHttpClient network,
                               MQHttpClient.JsonCallback callback) {
        this.client = network;
        this.callback = callback;
    }

    /**
     * Declared as an inner class so that it can reach the outer callback field; it holds no state
     * of its own.
     */
    public class ErrorTask implements Runnable {
        @Override
        public void run() {
            callback.onError(20000, "UNKNOW");
        }
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        if (json != null) {
            callback.onResponse(json);
        } else {
            client.mainHandler.post(new ErrorTask());
        }
    }
}
