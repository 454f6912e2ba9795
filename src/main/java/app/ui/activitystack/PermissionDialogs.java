/*
 * Builds non-cancelable alert dialogs about permissions and checks whether runtime permissions are
 * granted. The two showPermissionDialog methods differ only in the host, an Activity or a
 * Fragment, and hand it with a request code to a settings listener that runs when the single
 * button is tapped. The rationale dialog instead takes a caller-supplied button listener.
 */
package app.ui.activitystack;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

public final class PermissionDialogs {
    public static final void showPermissionDialog(Activity context, int requestCode, String permissionText) {
        // setCancelable(false) means the positive button is the only way to dismiss the dialog.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("提示").setMessage("需要授予" + permissionText + "权限，请到设置页面打开").setPositiveButton("好的", new ActivitySettingsListener(context, requestCode)).show();
    }

    public static final void showPermissionDialog(Fragment fragment, int requestCode, String permissionText) {
        // The dialog's context comes from the fragment, so the fragment must be attached when this
        // is called.
        new AlertDialog.Builder(fragment.getContext()).setCancelable(false).setTitle("提示").setMessage("需要授予" + permissionText + "权限，请到设置页面打开").setPositiveButton("好的", new FragmentSettingsListener(fragment, requestCode)).show();
    }

    public static final boolean hasPermissions(Context context, String... perms) {
        // Runtime permissions only exist from API 23, so older devices report every permission as
        // granted.
        if (Build.VERSION.SDK_INT < 23) {
            Logger2.logInfo("hasPermissions: API version < M, returning true by default");
            return true;
        }
        for (String perm : perms) {
            // PermissionChecker returns 0 for granted, so any other result fails the check. An
            // empty perms array passes.
            if (PermissionChecker.checkSelfPermission(context, perm) != 0) return false;
        }
        return true;
    }

    public static final void showPermissionRationale(Context context, DialogInterface.OnClickListener callback, String permissionText) {
        // The given listener decides what happens after the user acknowledges the message.
        new AlertDialog.Builder(context).setCancelable(false).setTitle("提示").setMessage("需要" + permissionText + "权限以正常运行").setPositiveButton("好的", callback).show();
    }
}
