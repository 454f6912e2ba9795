package app.fenronia.util;

import android.util.Base64;

/**
 * Base64 text to bytes and back (standard alphabet, no line breaks).
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    /** The bytes text stands for; line breaks and blanks in text are ignored. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
