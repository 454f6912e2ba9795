/*
 * Reacts to a device ID lookup result by choosing one of four paths from the status ordinal.
 * Ordinal 0 starts the trial directly. Ordinal 1 shows a warning confirm dialog handled by
 * ActionDialogListener. Ordinal 2 shows a permission prompt handled by DeviceIdSettingsListener.
 * Ordinal 3 shows a tip dialog whose dismissal goes through TipDismissListener, which logs an
 * "exception" event and starts the trial. Any other ordinal does nothing.
 */
package app.gamedetail.listeners;

import androidx.fragment.app.FragmentManager;

import app.device.identity.DeviceIds;
import com.android.youzhuan.v2.activity.gamedetail.GameDetailsV3Activity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;
import com.android.youzhuan.v2.dialog.common.SimpleTipDialog;

public final class GameDetailStatusListener implements DeviceIds.ResultCallback {

    public final GameDetailsV3Activity activity;

    public GameDetailStatusListener(GameDetailsV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DeviceIds.IdStatus status) {
        // branches on the declaration order of the status values
        switch (status.ordinal()) {
            case 0:
                // This is the only case that starts the trial without showing a dialog first.
                activity.startTrial();
                break;
            case 1:
                GameDetailsV3Activity gameActivity5 = activity;
                SimpleActionDialog dialog5 = SimpleActionDialog.Companion.createConfirmDialog(null, "由于无法获取到您的设备信息，您试玩游戏将<font color='red'>无法获得试玩奖励哦</font>。", "不玩了", "没关系,我要玩游戏", false, 1.6F);
                // The listener keeps a reference to the dialog so it can dismiss it after handling
                // the result.
                ActionDialogListener listener = new ActionDialogListener(gameActivity5, dialog5);
                dialog5.setActionListener(listener);
                FragmentManager fragmentManager1 = gameActivity5.getSupportFragmentManager();
                dialog5.show(fragmentManager1, "SimpleActionDialog");
                break;
            case 2:
                GameDetailsV3Activity gameActivity1 = activity;
                // The second button label passed here is an empty string, unlike the two labels
                // used in case 1.
                SimpleActionDialog permDialog = SimpleActionDialog.Companion.createConfirmDialog(null, "请您前往「系统设置」中打开「限制广告跟踪」权限。\n若您不开启权限，下载游戏进行试玩，您将无法获得该游戏的试玩奖励。", "开启权限", "", false, 1.0F);
                permDialog.setActionListener(new DeviceIdSettingsListener(permDialog, gameActivity1));
                FragmentManager fragmentManager3 = gameActivity1.getSupportFragmentManager();
                permDialog.show(fragmentManager3, "SimpleActionDialog");
                break;
            case 3:
                GameDetailsV3Activity gameActivity = activity;
                SimpleTipDialog dialog = SimpleTipDialog.Factory.newInstance$default(SimpleTipDialog.Companion, "由于您的机型特殊，商家可能无法获取到您的设备信息。\n若您<font color='red'>无法绑定账号</font>，您试玩游戏将<font color='red'>不会获得奖励</font>。", null, null, 6);
                // In this case the trial starts only once the tip is dismissed.
                dialog.setOnTipDismissListener(new TipDismissListener(gameActivity));
                FragmentManager fragmentManager2 = gameActivity.getSupportFragmentManager();
                // All three dialogs are shown under the same "SimpleActionDialog" tag, including
                // this SimpleTipDialog.
                dialog.show(fragmentManager2, "SimpleActionDialog");
                break;
        }
    }

}
