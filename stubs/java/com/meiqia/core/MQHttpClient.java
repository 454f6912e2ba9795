// Plain stand-in for the Meiqia customer-chat SDK (com.meiqia; not served here, not its code): only the members this app calls.
package com.meiqia.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat SDK's network client. There is no chat service here: no request leaves the device, and
 * every request is answered through its error callback with {@link #ERROR_NO_SERVICE}; response
 * handlers are never called.
 */
public class MQHttpClient {
    /** The code every request fails with. */
    public static final int ERROR_NO_SERVICE = 20000;

    /** Where the chat code posts its answers to the main thread. */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MQHttpClient create() {
        return new MQHttpClient();
    }

    /** The SDK user id the uploads are made under; empty as no SDK account is signed in. */
    public String getUserId() {
        return "";
    }

    public void post(String url, Map<String, ?> params, ResponseHandler handler, ErrorCallback errorCallback) {
        fail(errorCallback);
    }

    public void requestJson(boolean get, String url, Map<String, ?> params, ResponseHandler handler, ErrorCallback errorCallback) {
        fail(errorCallback);
    }

    public void getJson(String url, Map<String, ?> params, ResponseHandler handler, ErrorCallback errorCallback) {
        fail(errorCallback);
    }

    public void postWithGroupToken(boolean get, String groupToken, String url, Map<String, ?> params,
                                   Map<String, String> headers, ResponseHandler handler, ErrorCallback errorCallback) {
        fail(errorCallback);
    }

    public void updateClient(Map<String, ?> params, ErrorCallback callback) {
        fail(callback);
    }

    public void fetchMessages(String trackId, int limit, int enterpriseId, String beginTime, int order, ErrorCallback callback) {
        fail(callback);
    }

    public void upload(Request request, ResponseHandler handler, ErrorCallback errorCallback) {
        fail(errorCallback);
    }

    private static void fail(ErrorCallback callback) {
        if (callback != null) {
            callback.onError(ERROR_NO_SERVICE, "no chat service");
        }
    }

    /** Told when a request fails. */
    public interface ErrorCallback {
        void onError(int errorCode, String errorMsg);
    }

    /** Receives the JSON body of a successful response. */
    public interface ResponseHandler {
        void onResponse(JSONObject json, Response response);
    }

    /** Receives a parsed JSON answer. */
    public interface JsonCallback extends ErrorCallback {
        void onResponse(JSONObject json);
    }

    /** Receives the server time and id of a posted ticket. */
    public interface UploadCallback extends ErrorCallback {
        void onUploaded(String createDate, long createTime);
    }

    /** Receives the address of an uploaded file and the local data kept with it. */
    public interface UploadResultCallback extends ErrorCallback {
        void onPrepared(String content, String extra);
    }

    /** Handler of a file download's response. */
    public abstract class DownloadCallback implements ResponseHandler {
        public final ErrorCallback errorCallback;

        public DownloadCallback(ErrorCallback errorCallback) {
            this.errorCallback = errorCallback;
        }
    }
}
