package app.main.core.support.log;

import android.util.Log;

import com.google.gson.GsonBuilder;

/**
 * Logs an object as indented JSON under a title.
 */
public final class JsonLogger {

    /** The indent of one level of the printed JSON. */
    public static final char[] chars = {' ', ' '};

    private JsonLogger() {
    }

    /**
     * Logs title and the content as JSON; the low bits of type give the log priority (Log.DEBUG
     * when they are not one), higher bits only select the JSON form.
     */
    public static void log(int type, String title, Object content) {
        int priority = type & 0x7;
        if (priority < Log.VERBOSE || priority > Log.ASSERT) {
            priority = Log.DEBUG;
        }
        String json = new GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(content);
        json = json.replace("  ", new String(chars));
        Log.println(priority, "JsonLogger", title + "\n" + json);
    }
}
