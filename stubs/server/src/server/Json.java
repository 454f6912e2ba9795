// Backend stand-in for tests and the start runner: JSON building helpers and the app's response envelopes.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

/**
 * Envelopes, read from the app's models:
 * <ul>
 * <li>/v2 answers: {@code code} (0 = ok, what {@code isOk()} callers and the {@code getCode() == 0}
 * callers test), {@code msg} and {@code message} (both are shown by callers), {@code data}.</li>
 * <li>legacy *.php answers: the model's own fields at the top level, plus {@code error} (1 = ok for
 * most callers) and {@code code} 0, so both {@code getError() == 1} and {@code isOk()} hold.</li>
 * </ul>
 */
final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The code the app treats as "not logged in" (BaseResultParser clears the session on it). */
    static final int NOT_LOGGED_IN = -200001;
    /** The code that asks for an image captcha before an SMS code is sent (SendVerifyCodeTask). */
    static final int NEED_CAPTCHA = 429002;

    private Json() {
    }

    /** An object from key/value pairs: obj("a", 1, "b", "x"). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add(String.valueOf(kv[i]), of(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(of(item));
        }
        return a;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(of(item));
        }
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof CharSequence || v instanceof Character) {
            return new JsonPrimitive(v.toString());
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), of(e.getValue()));
            }
            return o;
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        if (v instanceof int[]) {
            JsonArray a = new JsonArray();
            for (int i : (int[]) v) {
                a.add(i);
            }
            return a;
        }
        if (v instanceof Object[]) {
            return arr((Object[]) v);
        }
        return GSON.toJsonTree(v);
    }

    /** A /v2 success. */
    static JsonObject ok(Object data) {
        return obj("code", 0, "msg", "ok", "message", "ok", "data", data);
    }

    /** A /v2 success with its own message. */
    static JsonObject okMsg(String msg, Object data) {
        return obj("code", 0, "msg", msg, "message", msg, "data", data);
    }

    /** A /v2 refusal. */
    static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg, "message", msg, "data", null);
    }

    /** A /v2 refusal that carries data (e.g. the captcha with 429002). */
    static JsonObject fail(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "message", msg, "data", data);
    }

    static JsonObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    /** A legacy success: the fields at the top level, error 1, code 0. */
    static JsonObject legacy(JsonObject fields) {
        return legacy(1, fields);
    }

    /** A legacy success with the error value the caller tests (20/turn.php tests error == 0). */
    static JsonObject legacy(int error, JsonObject fields) {
        JsonObject o = obj("code", 0, "error", error, "msg", "ok", "message", "ok");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** A legacy refusal: error -1 (neither 1 nor 0, so no caller takes it as success), code 1. */
    static JsonObject legacyFail(String msg) {
        return obj("code", 1, "error", -1, "msg", msg, "message", msg);
    }

    static JsonObject legacyNotLoggedIn() {
        return obj("code", NOT_LOGGED_IN, "error", -1, "msg", "请先登录", "message", "请先登录");
    }
}
