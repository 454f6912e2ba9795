/*
 * Provides an MD5 hex helper and a toast method. The toast method reuses one shared Toast, so
 * repeated messages replace the shown text instead of queuing new toasts.
 */
package app.cyratra.utils;

import android.content.Context;
import android.widget.Toast;

import java.security.MessageDigest;

public class ToastHelper {

    public static Toast toast = null;


    // Lower-case hex MD5 of the string, or null if hashing fails
    public static final String md5(String input) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        try {
            // getBytes uses the platform default charset, so non-ASCII input hashes as encoded by
            // that charset.
            byte[] btInput = input.getBytes();

            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            mdInst.update(btInput);

            byte[] md = mdInst.digest();

            int j = md.length;
            // Each of the 16 digest bytes yields two hex characters, so the result is 32
            // characters long.
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];

                // The mask drops the sign bits left by the shift. For example, byte 0xAB yields
                // 'a' here and 'b' on the next line.
                str[k++] = hexDigits[byte0 >> 4 & 0xf];

                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);

        } catch (Exception e) {
            return null;
        }
    }


    public static void showToast(String msg, Context context, int ty) {
        if (toast == null) {
            // The context and duration of the first call are kept for all later toasts; later
            // calls only change the text.
            toast = Toast.makeText(context, msg, ty);
        } else {
            toast.setText(msg);
        }

        toast.show();
    }


}
