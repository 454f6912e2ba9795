/*
 * Guards the one-key login button. It ignores rapid repeat clicks, turns away emulators, and opens
 * the one-key login flow only when the agreement checkbox is checked. An emulator or an unchecked
 * box ends in a toast, and an unchecked box also shakes a view first.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;
import app.cyratra.utils.OneKeyLoginHelper;
import app.ui.activitystack.ClickUtils;
import app.device.identity.DeviceIds;
import app.ui.binding.FormBinding2;

import android.view.View;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.login.LoginActivity;

public final class LoginAgreementCheckListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final FormBinding2 binding;
    public LoginAgreementCheckListener(LoginActivity loginActivity, FormBinding2 formBinding) {
        this.activity = loginActivity;
        this.binding = formBinding;
    }
    @Override
    public final void onClick(View view) {
        // When isFastClick reports a repeated click, the handler does nothing, with no toast.
        if (!ClickUtils.isFastClick(422, 2000)) {
            String message;
            if (!DeviceIds.isEmulator(activity.getContext())) {
                if (binding.checkBox.isChecked()) {
                    OneKeyLoginHelper.showOneKeyLogin(activity.getContext());
                    return;
                }
                activity.shakeView();
                // The agreement message puts the application name into the middle of fixed text.
                message = "\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u300a" + YouzhuanApplication.appName
                        + "\u670d\u52a1\u6761\u6b3e\u300b\u53ca\u300a\u9690\u79c1\u534f\u8bae\u300b";
            } else {
                // On an emulator this fixed message is shown and the checkbox is never checked.
                message = "\u8bf7\u4f7f\u7528\u771f\u673a\u6ce8\u518c\u6216\u767b\u5f55";
            }
            CommonUtils.showToast(message);
        }
    }
}
