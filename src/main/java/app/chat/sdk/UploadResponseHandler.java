package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Reads the address of an uploaded photo or audio file and hands it on as the message content
 * (and as its path).
 */
public class UploadResponseHandler implements MQHttpClient.ResponseHandler {
    public final MQHttpClient.UploadResultCallback callback;

    public UploadResponseHandler(ChatManager chatManager, MQHttpClient.UploadResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        String url = json.optString("url");
        callback.onPrepared(url, url);
    }
}
