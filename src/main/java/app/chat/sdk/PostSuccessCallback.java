/*
 * Reports success to a completion listener by posting a SuccessTask onto the client's main
 * handler, so the listener runs on that handler's thread rather than the thread that delivered the
 * response. The response body is ignored.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import okhttp3.Response;

import org.json.JSONObject;

public class PostSuccessCallback implements MQHttpClient.ResponseHandler {
    public final MQHttpClient client;
    public final ChatListeners.CompletionListener listener;

    public class SuccessTask implements Runnable {
        @Override
        public void run() {
            listener.onSuccess();
        }
    }

    public PostSuccessCallback( MQHttpClient net,
                                ChatListeners.CompletionListener listener) {
        this.client = net;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        client.mainHandler.post(new SuccessTask());
    }
}
