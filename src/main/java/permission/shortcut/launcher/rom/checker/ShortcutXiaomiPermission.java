package permission.shortcut.launcher.rom.checker;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Shortcut permission on Xiaomi launchers: MIUI keeps it as its own app operation
 * (OP_INSTALL_SHORTCUT), which may be allowed, denied or set to ask.
 */
public class ShortcutXiaomiPermission extends ShortcutDefaultPermission {

    /** MIUI's app operation for creating desktop shortcuts. */
    public static final int OP_INSTALL_SHORTCUT = 10017;

    @Override
    public int checkPermission(Context context) {
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) check.invoke(appOps, OP_INSTALL_SHORTCUT, Binder.getCallingUid(), context.getPackageName());
            if (mode == AppOpsManager.MODE_ALLOWED) {
                return GRANTED;
            }
            if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) {
                return DENIED;
            }
            return ASK;
        } catch (Exception e) {
            // Not a MIUI build that knows the operation: the standard check applies.
            return super.checkPermission(context);
        }
    }
}
