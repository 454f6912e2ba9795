/*
 * Handles the RxPermissions result for the phone-information permission. When it is granted, the
 * cached IMEI and MEID are cleared; otherwise the user is asked again through one of two dialogs.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.Permission;

import app.device.identity.DeviceIds;
import app.ui.activitystack.PermissionDialogs;

import com.android.youzhuan.activity.BaseActivity;

/** 读取手机信息权限结果 */
public final class PhoneInfoPermissionConsumer implements Consumer {
    public final BaseActivity activity;
    public PhoneInfoPermissionConsumer(BaseActivity activity) { this.activity = activity; }
    @Override public final void accept(Object o) {
        BaseActivity a = activity;
        Permission s = (Permission) o;
        // The rationale dialog is used when asking again is still allowed, and its button routes
        // back through MineActivityClickListener. The other dialog passes request code 123.
        if (s.granted) DeviceIds.clearImeiAndMeid();
        else if (s.shouldShowRequestPermissionRationale) PermissionDialogs.showPermissionRationale(a, new MineActivityClickListener(a), "获取手机信息");
        else PermissionDialogs.showPermissionDialog(a, 123, "获取手机信息");
    }
}
