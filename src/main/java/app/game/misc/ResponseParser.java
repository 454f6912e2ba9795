package app.game.misc;

import android.text.TextUtils;
import android.util.Log;

import app.json.convert.reflect.TypeRef;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * JSON to and from the mini-game module's beans. A text that is empty or does not parse gives
 * null.
 */
public final class ResponseParser {

    private static final String TAG = "ResponseParser";
    private static final Gson GSON = new Gson();

    private ResponseParser() {
    }

    public static <T> T parse(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            Log.e(TAG, "parse " + cls.getName() + " failed", e);
            return null;
        }
    }

    /** Parses json as the type an anonymous subclass (new TypeRef<X>() {}) names. */
    public static <T> T parseType(TypeRef<T> typeRef, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type superType = typeRef.getClass().getGenericSuperclass();
        if (!(superType instanceof ParameterizedType)) {
            return null;
        }
        Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.e(TAG, "parse " + type + " failed", e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
