package app.main.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts (yuan) as text with two decimals: 12.5 shows "12.50"; no amount shows "0.00".
 */
public final class MoneyUtils {

    private MoneyUtils() {
    }

    public static String format(Number amount) {
        if (amount == null) {
            return "0.00";
        }
        return new BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
