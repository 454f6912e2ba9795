package app.report.model;

import android.content.Context;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device facts every report carries. deviceValues caches them as built by the report
 * handler (null until then).
 */
public class DeviceInfo {
    public final Context context;
    public ContentValues deviceValues;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The mobile network code of the current operator, 0 when unknown. */
    public short getMnc() {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = manager == null ? null : manager.getNetworkOperator();
            if (!TextUtils.isEmpty(operator) && operator.length() > 3) {
                return Short.parseShort(operator.substring(3));
            }
        } catch (RuntimeException e) {
            // No permission or a malformed operator: unknown.
        }
        return 0;
    }

    /** The app's version code, 0 when unknown. */
    public int getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device language and country, e.g. zh_CN. */
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage() : locale.getLanguage() + "_" + locale.getCountry();
    }
}
