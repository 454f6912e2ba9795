package app.chat.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.chat.sdk.model.SessionInfo;

/**
 * The chat SDK's saved values, in the "MeiqiaSDK" preferences. Values of a session are kept under
 * its track id (keyFor), values of its chat account under its enterprise id (enterpriseKeyFor).
 */
public class PreferenceHelper {
    public final SharedPreferences preferences;
    /** The editor of the last write. */
    public SharedPreferences.Editor editor;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("MeiqiaSDK", Context.MODE_PRIVATE);
    }

    /** The key of a value of this session; with no session, the plain key. */
    public String keyFor(SessionInfo session, String key) {
        return session == null ? key : session.trackId + "_" + key;
    }

    /** The key of a value of this session's chat account; with no session, the plain key. */
    public String enterpriseKeyFor(SessionInfo session, String key) {
        return session == null ? key : session.enterpriseId + "_" + key;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        (editor = preferences.edit()).putString(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        (editor = preferences.edit()).putLong(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        (editor = preferences.edit()).putBoolean(key, value);
        editor.apply();
    }

    /** The id of the session's conversation, -1 when it has none. */
    public long getConvId(SessionInfo session) {
        return preferences.getLong(keyFor(session, "mq_conversation_id"), -1L);
    }

    public void setConvId(SessionInfo session, long conversationId) {
        putLong(keyFor(session, "mq_conversation_id"), conversationId);
    }

    public boolean hasConversation(SessionInfo session) {
        return getConvId(session) != -1L;
    }

    /** Null clears the token. */
    public void setAgentToken(SessionInfo session, String agentToken) {
        putString(keyFor(session, "mq_agent_token"), agentToken);
    }

    public void saveTrackId(String trackId) {
        putString("mq_track_id", trackId);
    }

    public void saveDevInfos(SessionInfo session, String devInfos) {
        putString(keyFor(session, "mq_dev_infos"), devInfos);
    }

    /** Where a session's history starts when no message time is saved: from the beginning. */
    public long getDefaultTime(SessionInfo session) {
        return preferences.getLong(keyFor(session, "mq_default_time"), 0L);
    }

    /** The id of this device for the chat service, made once and kept. */
    public String getDeviceId() {
        String deviceId = preferences.getString("mq_browser_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            putString("mq_browser_id", deviceId);
        }
        return deviceId;
    }

    public String getClientId(SessionInfo session) {
        return session == null ? null : session.clientId;
    }
}
