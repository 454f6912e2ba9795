package app.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * String building helpers (the app's StringBuilder chains), plus the small helpers that go with
 * them: parsing a response body, a one-entry map, dialog window style, and cursor handling of
 * text fields.
 */
public final class StringUtils {

    private static final Gson GSON = new Gson();

    private StringUtils() {
    }

    // ---- builders that start with a text ----

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder stringBuilderOf(String start) {
        return newBuilder(start);
    }

    public static StringBuilder log(String start) {
        return newBuilder(start);
    }

    /** A builder holding all parts in order. */
    public static StringBuilder builderOf(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb;
    }

    public static StringBuilder buildParams(Object... parts) {
        return builderOf(parts);
    }

    public static StringBuilder joinBuilder(String first, String second) {
        return builderOf(first, second);
    }

    /** A builder holding value and the separator after it, ready for the next part. */
    public static StringBuilder withSeparator(String value, String separator) {
        return builderOf(value, separator);
    }

    // ---- strings joined from parts ----

    /** All parts joined in order; a StringBuilder part contributes its text. */
    public static String concat(Object... parts) {
        return builderOf(parts).toString();
    }

    public static String concatAll(Object... parts) {
        return concat(parts);
    }

    public static String concatParts(Object... parts) {
        return concat(parts);
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    /** Appends the parts to sb and returns its whole text. */
    public static String appendPath(StringBuilder sb, Object... parts) {
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String joinPath(StringBuilder sb, Object... parts) {
        return appendPath(sb, parts);
    }

    public static String appendTwo(StringBuilder sb, Object first, Object second) {
        return appendPath(sb, first, second);
    }

    public static String appendThree(StringBuilder sb, Object first, Object second, Object third) {
        return appendPath(sb, first, second, third);
    }

    public static String appendToString(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Puts value + suffix (appended to sb) into map under key, and returns a new empty builder for
     * the next value.
     */
    public static <V> StringBuilder appendAndPut(StringBuilder sb, Object value, String suffix,
                                                 Map<String, V> map, String key) {
        @SuppressWarnings("unchecked")
        V text = (V) sb.append(value).append(suffix).toString();
        map.put(key, text);
        return new StringBuilder();
    }

    // ---- logging ----

    public static void logError(Throwable error, Object message, String tag) {
        Log.e(tag, String.valueOf(message) + (error == null ? "" : error.getMessage()), error);
    }

    public static void logInfo(String message, Object value, String tag) {
        Log.i(tag, message + value);
    }

    // ---- maps ----

    public static <V> HashMap<String, V> mapOf(String key, V value) {
        HashMap<String, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    // ---- response bodies ----

    /** The response body parsed as type; null when there is no body or it is not that JSON. */
    public static <T> T parseResponse(Response response, Class<T> type) {
        if (response == null) {
            return null;
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return GSON.fromJson(body.string(), type);
        } catch (IOException | JsonParseException e) {
            Log.w("StringUtils", "unparsable response: " + e);
            return null;
        }
    }

    public static <T> T parseBody(Response response, Class<T> type) {
        return parseResponse(response, type);
    }

    public static <T> T parseObject(Response response, Class<T> type) {
        return parseResponse(response, type);
    }

    // ---- views ----

    /** Inflates layoutId into parent after the null checks of inflater and parent. */
    public static View inflate(LayoutInflater inflater, String inflaterName, ViewGroup parent,
                               String parentName, int layoutId, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(inflater, inflaterName);
        Intrinsics.checkNotNullParameter(parent, parentName);
        return inflater.inflate(layoutId, root, attach);
    }

    /** Whether the field's text equals empty (the text taken as an empty field). */
    public static boolean isEmpty(TextView field, String empty) {
        return Intrinsics.areEqual(field.getText().toString(), empty);
    }

    /** Puts the cursor after the last character, as it is lost when the display changes. */
    public static void moveCursorToEnd(EditText field) {
        field.setSelection(field.getText().length());
    }

    /** Called once the password display of the field was set: keeps the cursor at the end. */
    public static void toggleVisibility(EditText field) {
        moveCursorToEnd(field);
    }

    /**
     * Lets a dialog draw its own layout: the window gets a transparent background, so only the
     * content set after show() is seen.
     */
    public static void setupWindow(Object owner, Object name, Window window) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static void setupDialogWindow(Object owner, Object name, Window window) {
        setupWindow(owner, name, window);
    }

    public static void applyDialogStyle(Object owner, Object name, Window window) {
        setupWindow(owner, name, window);
    }

    public static void applyWindowStyle(Object owner, Object name, Window window) {
        setupWindow(owner, name, window);
    }

    public static void setDialogSize(Object owner, Object name, Window window) {
        setupWindow(owner, name, window);
    }

    public static void initDialogWindow(Object owner, Object name, Window window) {
        setupWindow(owner, name, window);
    }
}
