package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Error callback of the video's upload-policy request and handler of the upload itself: once the
 * file is stored, the message content becomes its address (host/key) and the extra its local path.
 */
public class OssPolicyCallback implements MQHttpClient.ResponseHandler, MQHttpClient.ErrorCallback {
    public final MQHttpClient.UploadResultCallback callback;
    /** The upload form's fields, filled by OssUploadCallback from the policy. */
    public final Map<String, String> params;

    public OssPolicyCallback(ChatManager chatManager, MQHttpClient.UploadResultCallback callback, Map<String, String> params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        callback.onPrepared(params.get("host") + "/" + params.get("key"), params.get("local_path"));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
