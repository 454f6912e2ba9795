/*
 * Kotlin callback for the withdraw success screen. Given a non-null, non-zero integer, it shows a
 * SimpleActionDialog built with 12, but only when WechatOfficialAccountChecker reports the prompt
 * as due. It then records the time the dialog was shown.
 */
package app.ui.listener;

import app.storage.AppConfig;
import app.cyratra.utils.WechatOfficialAccountChecker;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.youzhuan.activity.MineTxSuccessActivity;
import com.android.youzhuan.v2.dialog.common.SimpleActionDialog;

import kotlin.jvm.functions.Function1;

/** 微信关注 -> 显示 {@link SimpleActionDialog} */
public final class WechatFollowDialogHandler implements Function1 {
    public final MineTxSuccessActivity activity;
    public WechatFollowDialogHandler(MineTxSuccessActivity activity) { this.activity = activity; }
    @Override public final Object invoke(Object o) {
        FragmentActivity a = activity;
        Integer r = (Integer) o;
        if (r != null && r != 0 && WechatOfficialAccountChecker.isWechatOfficialPromptDue()) {
            FragmentManager fm = a.getSupportFragmentManager();
            // The due check is repeated once the fragment manager is obtained, and a null manager
            // skips both the timestamp and the dialog. The shown time is stored before the dialog
            // is displayed.
            if (fm != null && WechatOfficialAccountChecker.isWechatOfficialPromptDue()) {
                AppConfig.setWechatOfficialShownTime(System.currentTimeMillis());
                SimpleActionDialog.newInstance(12).show(fm, "SimpleActionDialog");
            }
        }
        return null;
    }
}
