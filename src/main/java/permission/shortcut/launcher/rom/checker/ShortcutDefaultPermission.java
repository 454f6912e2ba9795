package permission.shortcut.launcher.rom.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Whether the launcher lets this app put shortcuts on the home screen: GRANTED, DENIED, or ASK
 * when the launcher will ask the user. Launchers without a setting of their own use this check:
 * pinned shortcuts on Android 8+, the install-shortcut permission before.
 */
public class ShortcutDefaultPermission {

    public static final int GRANTED = 0;

    public static final int DENIED = -1;

    public static final int ASK = 1;

    public static final String INSTALL_SHORTCUT = "com.android.launcher.permission.INSTALL_SHORTCUT";

    public int checkPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            return manager != null && manager.isRequestPinShortcutSupported() ? GRANTED : DENIED;
        }
        return context.checkCallingOrSelfPermission(INSTALL_SHORTCUT) == PackageManager.PERMISSION_GRANTED
                ? GRANTED : DENIED;
    }
}
