// Plain stand-in for the JPush SDK (cn.jpush.android; not served here, not its code): only the members this app calls.
package cn.jpush.android.ad;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers. */
public class IoUtils {

    /** Closes c if it is not null, ignoring any failure. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Same as closeQuietly. */
    public static void close(Closeable c) {
        closeQuietly(c);
    }

    /** Everything left in the stream; the stream is not closed. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
