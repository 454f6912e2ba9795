/*
 * Treats a string as a mobile number when it is non-null, 11 characters long and starts with "1".
 * Other characters aren't checked.
 */
package app.cyratra.utils;

import kotlin.text.StringsKt;

/**
 * @description: 判断是否是手机号
 */
public final class PhoneNumberUtils {

    /**
     * 是否是手机号码。
     */
    public static final boolean isPhoneNumber(String str) {
        if (str == null) {
            return false;
        }
        return str.length() == 11 && StringsKt.startsWith(str, "1", false);
    }

}
