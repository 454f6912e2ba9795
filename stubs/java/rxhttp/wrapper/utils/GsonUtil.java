// Stand-in for rxhttp (not served here): only the members this app calls.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * The Gson used to read responses and write JSON bodies. Numbers are read leniently: a number
 * given as text ("12") is read, and an empty string reads as no value (null, or the field's
 * default for a primitive).
 */
public final class GsonUtil {

    private static final Gson gson = buildGson();

    private GsonUtil() {
    }

    public static Gson buildGson() {
        TypeAdapter<Number> integer = new LenientNumber() {
            @Override
            Number parse(String s) {
                return Integer.parseInt(s);
            }
        };
        TypeAdapter<Number> longs = new LenientNumber() {
            @Override
            Number parse(String s) {
                return Long.parseLong(s);
            }
        };
        TypeAdapter<Number> doubles = new LenientNumber() {
            @Override
            Number parse(String s) {
                return Double.parseDouble(s);
            }
        };
        TypeAdapter<Number> floats = new LenientNumber() {
            @Override
            Number parse(String s) {
                return Float.parseFloat(s);
            }
        };
        return new GsonBuilder()
                .disableHtmlEscaping()
                .registerTypeAdapter(int.class, integer)
                .registerTypeAdapter(Integer.class, integer)
                .registerTypeAdapter(long.class, longs)
                .registerTypeAdapter(Long.class, longs)
                .registerTypeAdapter(double.class, doubles)
                .registerTypeAdapter(Double.class, doubles)
                .registerTypeAdapter(float.class, floats)
                .registerTypeAdapter(Float.class, floats)
                .create();
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** Reads json as type; null for empty text or "null". */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    private abstract static class LenientNumber extends TypeAdapter<Number> {

        abstract Number parse(String s);

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString().trim();
            if (text.isEmpty()) return null;
            try {
                return parse(text);
            } catch (NumberFormatException e) {
                try {
                    // A whole number written with a fraction, e.g. "3.0" for an int.
                    double d = Double.parseDouble(text);
                    if (d == Math.rint(d)) return parse(String.valueOf((long) d));
                } catch (NumberFormatException ignored) {
                    // not a number at all
                }
                throw new JsonSyntaxException("Not a number: \"" + text + "\" at " + in.getPreviousPath(), e);
            }
        }
    }
}
