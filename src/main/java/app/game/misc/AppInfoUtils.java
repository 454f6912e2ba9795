/*
 * Reads the app's version code from the package manager and keeps the previous app time loaded
 * from game config in a shared static field.
 */
package app.game.misc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.stats.GameUtils;

public class AppInfoUtils {
    public static volatile Long previousAppTime = 0L;
    public static volatile Long cachedVersionCode = 0L;

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
        } catch (Throwable t) {
            // If the package lookup fails, an empty PackageInfo is used instead, so its unset int
            // versionCode yields 0 rather than an exception.
            packageInfo = new PackageInfo();
        }
        return packageInfo.versionCode;
    }

    public static long getPreviousAppTime() {
        // Zero means not loaded yet, so a stored value of 0 is read from config again on every
        // call.
        if (previousAppTime == 0) {
            previousAppTime = GameUtils.getLongConfig("cmgamesdk_apptime_previous", 0L);
        }
        return previousAppTime;
    }
}
