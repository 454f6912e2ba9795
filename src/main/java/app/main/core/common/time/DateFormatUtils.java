package app.main.core.common.time;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The backend's date-time text, "yyyy-MM-dd HH:mm:ss".
 */
public final class DateFormatUtils {

    private DateFormatUtils() {
    }

    /** A new format (formats are not thread-safe, so each caller gets its own). */
    public static DateFormat getDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }
}
