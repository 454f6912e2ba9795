// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.ad;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.helper.Logger;

/** The SDK's small cache files, kept in the app's files folder under "jpush". */
public class CacheFiles {

    /** The cache file of that name (it may not exist yet); null without a context or name. */
    public static File getFile(Context context, String name) {
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        File dir = new File(context.getFilesDir(), "jpush");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    /** Replaces the file's content with text (UTF-8); false when it cannot be written. */
    public static boolean writeString(String path, String text) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Logger.w("CacheFiles", "write " + path + " failed: " + e.getMessage());
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }
}
