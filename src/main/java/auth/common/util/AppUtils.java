package auth.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Small helpers of the one-key-login SDK: text checks and the app's identity.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** Whether text holds something other than blanks and the text "null". */
    public static boolean isValidString(String text) {
        return text != null && text.trim().length() > 0 && !"null".equalsIgnoreCase(text.trim());
    }

    /** The app's package name, "" when there is no context. */
    public static String getSafePackageName(Context context) {
        if (context == null) {
            return "";
        }
        String name = context.getPackageName();
        return name == null ? "" : name;
    }

    /** The MD5 of the app's first signing certificate as lowercase hex; "" when unknown. */
    @SuppressWarnings("deprecation")
    public static String getAppSignatureMd5(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
