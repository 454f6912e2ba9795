/*
 * Dialog button listener that ignores which dialog and which button were clicked and always
 * forwards to the activity's permission-dialog handler.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.android.youzhuan.activity.BaseActivity;

/** 权限对话框点击 -> {@link BaseActivity#onPermissionDialogClick()} */
public final class MineActivityClickListener implements DialogInterface.OnClickListener {
    public final BaseActivity activity;
    public MineActivityClickListener(BaseActivity activity) { this.activity = activity; }
    @Override public final void onClick(DialogInterface d, int i) {
        activity.onPermissionDialogClick();
    }
}
