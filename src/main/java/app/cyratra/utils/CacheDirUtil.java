package app.cyratra.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps downloaded and generated files: the app's external cache folder, or its
 * internal cache folder when there is no external storage.
 */
public final class CacheDirUtil {

    private CacheDirUtil() {
    }

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Same as getCacheDir(context). */
    public static File getDir(Context context) {
        return getCacheDir(context);
    }

    public static String getCachePath(Context context) {
        return getCacheDir(context).getAbsolutePath();
    }
}
