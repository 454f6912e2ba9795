package auth.core.util;

import android.content.Context;

/**
 * Reads the module's stored settings, which OaidStorage writes (for example "cmccfn" from the
 * init reply).
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static String getString(Context context, String key, String defValue) {
        return OaidStorage.getString(context, key, defValue);
    }
}
