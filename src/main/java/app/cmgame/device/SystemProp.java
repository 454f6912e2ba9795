/*
 * Reads one Android system property by reflection and falls back to defaultValue on any failure.
 */
package app.cmgame.device;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties is hidden, so through reflection). */
public class SystemProp {

    public static String get(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            Object value = method.invoke(null, key, defaultValue);
            // A null result also becomes the default.
            return value == null ? defaultValue : (String) value;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
