package app.cyratra.core.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts from the backend as text with two decimals ("12.5" shows "12.50"); text that is
 * not a number is shown as it is, a missing amount as "0.00".
 */
public final class MoneyFormatter {

    private MoneyFormatter() {
    }

    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            return new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }
}
