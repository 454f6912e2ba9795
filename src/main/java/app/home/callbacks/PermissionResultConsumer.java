/*
 * RxJava consumer that acts on one PhoneInfoState permission result for the home fragment. A
 * granted result is logged, clears the stored IMEI and MEID, and still shows the permission dialog
 * if any of the fragment's required permissions is missing. A result that needs a rationale shows
 * a rationale dialog whose button requests permissions again through DialogRetryClickListener. Any
 * other denial shows the permission dialog directly.
 */
package app.home.callbacks;

import app.ui.activitystack.Logger2;
import app.ui.activitystack.PermissionDialogs;
import app.device.identity.DeviceIds;

import app.permissions.rx.PhoneInfoState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import android.content.Context;

import com.android.youzhuan.v2.fragment.home.HomeFragmentV3;

import java.util.Arrays;

public final class PermissionResultConsumer implements Consumer { // 权限结果消费者
    public final HomeFragmentV3 fragment;

    @Override
    public final void accept(Object obj) {
        HomeFragmentV3 fragment = this.fragment;
        PhoneInfoState permission = (PhoneInfoState) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (permission.granted) { // 权限已授予
            Logger2.logInfo("RxPermission granted");
            DeviceIds.clearImeiAndMeid(); // 清除IMEI和MEID
            Context context = fragment.getContext();
            String[] requiredPermissions = fragment.requiredPermissions;
            // Arrays.copyOf passes a copy of the array as the varargs, so the fragment's own array
            // is not handed out.
            if (!PermissionDialogs.hasPermissions(context, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) { // 权限未全部授予
                // Here the dialog gets an empty message, unlike the denial branch below, which
                // passes a label.
                PermissionDialogs.showPermissionDialog(fragment, fragment.permissionRequestCode, "");
            }
        } else if (permission.rationaleNeeded) { // 需要权限说明
            PermissionDialogs.showPermissionRationale(fragment.getContext(), new DialogRetryClickListener(fragment), "获取手机信息");
        } else { // 权限被拒绝且不需要说明
            PermissionDialogs.showPermissionDialog(fragment, fragment.permissionRequestCode, "获取手机信息");
        }
    }

    public PermissionResultConsumer(HomeFragmentV3 fragment) {
        this.fragment = fragment;
    }
}
