/*
 * Pairs an envelop string with a body string, and parseBody reads the body as a JSON object,
 * giving null when the body is null, empty or not parseable JSON.
 */
package app.mail;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {
    public final String envelop;
    public final String body;

    public Letter(String envelop, String body) {
        this.envelop = envelop;
        this.body = body;
    }

    public JSONObject parseBody() {
        if (TextUtils.isEmpty(body)) return null;
        JSONObject data = null;
        try { data = new JSONObject(body); } catch (Exception ignored) {}
        return data;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelop, body);
    }
}
