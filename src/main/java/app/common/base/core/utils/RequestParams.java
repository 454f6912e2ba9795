package app.common.base.core.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.EnterpriseConfig;
import app.chat.sdk.model.SessionInfo;
import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.util.PreferenceHelper;

/**
 * Times of the chat service's requests and replies, as local "yyyy-MM-dd'T'HH:mm:ss.SSS" text
 * (replies may also give "yyyy-MM-dd HH:mm:ss", longer fractions or a zone, all read here),
 * request maps as JSON, and the copying of picked files.
 */
public final class RequestParams {

    private static final String FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    private RequestParams() {
    }

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat(FORMAT, Locale.US).format(new Date(timeMillis));
    }

    /** The time in milliseconds; 0 when the text is empty or not a time. */
    public static long parseTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0L;
        }
        String value = text.trim().replace(' ', 'T');
        String zone = "";
        int zoneStart = Math.max(value.lastIndexOf('+'), value.indexOf('Z'));
        if (zoneStart > 10) {
            zone = value.substring(zoneStart);
            value = value.substring(0, zoneStart);
        } else if (value.length() > 19 && value.lastIndexOf('-') > 10) {
            zoneStart = value.lastIndexOf('-');
            zone = value.substring(zoneStart);
            value = value.substring(0, zoneStart);
        }
        String millis = "000";
        int dot = value.indexOf('.');
        if (dot >= 0) {
            String fraction = value.substring(dot + 1) + "000";
            millis = fraction.substring(0, 3);
            value = value.substring(0, dot);
        }
        try {
            if (zone.isEmpty()) {
                return new SimpleDateFormat(FORMAT, Locale.US).parse(value + "." + millis).getTime();
            }
            if ("Z".equals(zone)) {
                zone = "+00:00";
            }
            return new SimpleDateFormat(FORMAT + "XXX", Locale.US).parse(value + "." + millis + zone).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The map as a JSON object (null values are left out). */
    public static JSONObject toJson(Map<String, ?> map) {
        JSONObject json = new JSONObject();
        if (map == null) {
            return json;
        }
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // A key that JSON can't take (null) is skipped.
            }
        }
        return json;
    }

    /** A source reading the file at path. */
    public static Source toFileSource(String path) throws IOException {
        return Okio.source(new File(path));
    }

    public static BufferedSource wrapSource(Source source) {
        return Okio.buffer(source);
    }

    /** Copies everything of source into the file (replacing it), then closes both. */
    public static void copyStream(BufferedSource source, File target) throws IOException {
        try (BufferedSource in = source; BufferedSink out = Okio.buffer(Okio.sink(target))) {
            out.writeAll(in);
        }
    }

    /**
     * Fills the config from the chat service's init answer: the inquiry form and collect-info
     * settings, and whether this session already sent the pre-chat form.
     */
    public static void parseConfig(EnterpriseConfig config, JSONObject json, PreferenceHelper prefHelper, SessionInfo session) {
        JSONObject inquiryForm = json.optJSONObject("inquiry_form");
        if (inquiryForm != null) {
            config.inquiryForm = inquiryForm;
        }
        JSONObject collectInfo = json.optJSONObject("collect_info");
        if (collectInfo != null) {
            config.collectInfo = collectInfo;
        }
        config.form.submitted = prefHelper.preferences.getBoolean(prefHelper.keyFor(session, "has_submitted_form"), false);
    }

    public static AgentInfo parseAgent(JSONObject json) {
        AgentInfo agent = new AgentInfo();
        agent.id = json.optString("id");
        agent.agentType = json.optString("type");
        agent.agentToken = json.optString("token");
        agent.nickname = json.optString("nickname");
        agent.agentName = agent.nickname;
        return agent;
    }

    /** The messages of the array (none for null), as the server ordered them. */
    public static List<TicketMessage> parseMessages(JSONArray array) {
        List<TicketMessage> messages = new ArrayList<>();
        if (array == null) {
            return messages;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            TicketMessage message = new TicketMessage(json.optString("content_type"));
            message.id = json.optLong("id");
            message.content = json.optString("content");
            message.extra = json.optString("extra");
            message.senderType = json.optString("from_type");
            message.kind = json.optString("kind", "message");
            message.type = json.optString("type");
            message.agentName = json.optString("agent_nickname");
            message.senderAvatar = json.optString("avatar");
            message.createdTime = parseTime(json.optString("created_on"));
            message.timeMillis = message.createdTime;
            message.status = "arrived";
            messages.add(message);
        }
        return messages;
    }
}
