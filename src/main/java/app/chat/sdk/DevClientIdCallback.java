package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

import okhttp3.Response;

import org.json.JSONObject;

import app.chat.sdk.callback.SessionCreatedCallback;

/**
 * Reads the session the chat service gave a customized id and hands its ids to the callback.
 */
public class DevClientIdCallback implements MQHttpClient.ResponseHandler {
    public final SessionCreatedCallback callback;

    public DevClientIdCallback(MQHttpClient network, SessionCreatedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        callback.onSessionCreated(json.optBoolean("con_status"), json.optString("client_id"), json.optString("track_id"),
                json.optString("ent_id"), json.optString("session_token"), json.optString("app_id"), json.optString("uid"));
    }
}
