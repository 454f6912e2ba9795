package app.device.identity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The date formats the backend uses. Each call gives a new formatter, since SimpleDateFormat is
 * not thread-safe.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /** yyyy-MM-dd HH:mm:ss, the backend's time stamps. */
    public static SimpleDateFormat standard() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    /** yyyy-MM-dd, a calendar day. */
    public static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /** Same as dayFormat(). */
    public static SimpleDateFormat dateFormat() {
        return dayFormat();
    }
}
