package app.util;

import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Form helpers of the address and phone screens: text checks, request field maps and the parsing
 * of their replies (the same helpers as StringUtils).
 */
public final class OutlineHelper {

    private OutlineHelper() {
    }

    /** Whether the field's text equals text ("" for an empty field). */
    public static boolean isTextEqual(TextView field, String text) {
        return StringUtils.isEmpty(field, text);
    }

    public static HashMap<String, String> newParamMap(String key, String value) {
        return StringUtils.mapOf(key, value);
    }

    /** Puts value + suffix under key and returns a new builder for the next value. */
    public static <V> StringBuilder appendAndPut(StringBuilder sb, Object value, String suffix,
                                                 Map<String, V> map, String key) {
        return StringUtils.appendAndPut(sb, value, suffix, map, key);
    }

    public static StringBuilder newBuilder(String start) {
        return StringUtils.newBuilder(start);
    }

    public static <T> T parseJson(Response response, Class<T> type) {
        return StringUtils.parseResponse(response, type);
    }

    public static void moveCursorToEnd(EditText field) {
        StringUtils.moveCursorToEnd(field);
    }
}
