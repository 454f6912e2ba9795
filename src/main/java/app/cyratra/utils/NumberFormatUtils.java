package app.cyratra.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Numbers as text for display.
 */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /** value grouped by thousands: 1234567 shows "1,234,567". */
    public static String formatThousands(long value) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
