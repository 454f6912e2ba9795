/*
 * Handles the answer to the device identifier settings prompt on the game detail screen. Declining
 * resumes the download tip check. Confirming opens a vendor settings screen chosen from the Build
 * manufacturer and brand, with the general settings screen and then a toast as fallbacks. The
 * dialog is dismissed either way.
 */
package app.gamedetail.listeners;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;

import java.lang.reflect.Method;

import com.app.core.common.util.LogUtils;
import app.device.identity.DeviceIds;
import kotlin.text.StringsKt;
import app.sync.util.CommonUtils;

/**
 * 设备标识符设置对话框的回调：确认时跳转到对应厂商的设置页，取消时继续检查下载提示
 */
public final class DeviceIdSettingsListener implements SimpleActionDialog.ActionListener {
    /**
     * 询问是否打开设备标识符设置的对话框
     */
    public final SimpleActionDialog dialog;
    /**
     * 游戏详情界面
     */
    public final GameDetailsV3Activity activity;

    public DeviceIdSettingsListener(SimpleActionDialog simpleActionDialog, GameDetailsV3Activity gameDetailsV3Activity) {
        this.dialog = simpleActionDialog;
        this.activity = gameDetailsV3Activity;
    }

    @Override
    public void onResult(boolean z) {
        if (!z) {
            activity.checkDownloadTip();
        } else {
            Context context = dialog.getContext();
            try {
                // Matching ignores case and runs in this order, so a device matching several
                // vendors gets the first screen; if none match, nothing is started.
                if (StringsKt.equals("HUAWEI", Build.MANUFACTURER, true) || StringsKt.equals("HUAWEI", Build.BRAND, true) || StringsKt.equals("HONOR", Build.BRAND, true)) {
                    context.startActivity(new Intent().setComponent(new ComponentName("com.huawei.hwid", "com.huawei.opendevice.open.OAIDSettingActivity")));
                } else if (StringsKt.equals("XIAOMI", Build.MANUFACTURER, true) || StringsKt.equals("XIAOMI", Build.BRAND, true) || StringsKt.equals("REDMI", Build.BRAND, true)) {
                    context.startActivity(new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.settings.ConcealedMaskActivity")));
                } else if (StringsKt.equals("VIVO", Build.MANUFACTURER, true) || StringsKt.equals("VIVO", Build.BRAND, true) || !TextUtils.isEmpty(getSystemPropertyByInvoke("ro.vivo.os.version"))) {
                    context.startActivity(new Intent().setComponent(new ComponentName("com.android.setting", "com.android.settings.Settings.RecommendedInterestActivity")));
                }
            } catch (Exception e) {
                try {
                    context.startActivity(new Intent("android.settings.SETTINGS"));
                } catch (Exception unused) {
                    CommonUtils.showToast("打开设置失败,请自行在设置中打开获取设备标识符开关");
                }
            }
            // The stored OAID is cleared on every confirm, whichever screen opened or even when
            // none did.
            DeviceIds.setOAID(null);
        }
        dialog.dismiss();
    }

    /**
     * 通过反射读取系统属性，失败时返回 null
     */
    private static String getSystemPropertyByInvoke(String key) {
        // An unset key returns the empty-string default passed as the second argument.
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            return (String) method.invoke(clazz, key, "");
        } catch (Exception e) {
            LogUtils.error("System property invoke error: " + e);
            return null;
        }
    }
}
