/*
 * Joins byte arrays into one array, putting each array's length in front of it as five decimal
 * ASCII digits, so {'A','B'} followed by an empty array packs to "00002AB00000".
 */
package app.mail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class PayloadPacker {
    public static byte[] pack(byte[]... buffers) {
        // With no arguments there is nothing to frame, so null is returned instead of an empty
        // array.
        if (buffers.length == 0) return null;

        ByteArrayOutputStream boutput = null;
        DataOutputStream doutput = null;
        byte[] combined = null;

        try {
            boutput = new ByteArrayOutputStream();
            doutput = new DataOutputStream(boutput);

            // Each buffer is written as a 5-digit decimal length followed by its bytes
            for (final byte[] buf: buffers) {
                final int len = buf.length;
                doutput.write(String.format(Locale.US, "%05d", len).getBytes());
                doutput.write(buf);
            }
            doutput.flush();
            combined = boutput.toByteArray();
        } catch (Exception ignored) {
        } finally {
            try { if (boutput != null) boutput.close(); } catch (Exception ignored) {}
            try { if (doutput != null) doutput.close(); } catch (Exception ignored) {}
        }

        return combined;
    }
}
