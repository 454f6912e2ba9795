/*
 * Handles the SMS-code button on the password-recovery screen. It checks, in order, for an empty
 * phone number, a malformed number and an empty SMS code field, and shows one toast for the first
 * failure. When all three checks pass, it starts a SmsCodeCallback with the number and code on the
 * lifecycle scope of the presenter's view.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;
import app.ui.binding.ButtonBarBinding;
import app.net.http.AdConstants;
import app.cyratra.utils.PhoneNumberUtils;
import com.rxjava.rxlife.RxLifeScope;
import ui.base.dialog.DialogView;
import app.login.task.SmsCodeCallback;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter;

public final class FindPasswordSmsCodeListener implements View.OnClickListener {
    public final ButtonBarBinding binding;
    public final FindPasswordActivity activity;
    public FindPasswordSmsCodeListener(ButtonBarBinding buttonBarBinding, FindPasswordActivity findPasswordActivity) {
        this.binding = buttonBarBinding;
        this.activity = findPasswordActivity;
    }
    @Override
    public final void onClick(View view) {
        String mobile = binding.rightAction.phoneEdit.getRealText();
        String message;
        if (TextUtils.isEmpty(mobile)) {
            message = "\u8bf7\u8f93\u5165\u624b\u673a\u53f7";
        } else if (!PhoneNumberUtils.isPhoneNumber(mobile)) {
            message = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801";
        } else {
            // An empty code field falls through to the missing-code toast; the field is read
            // twice, once for this test and once for the value passed on.
            if (!binding.centerAction.phoneCodeInput.getText().toString().equals("")) {
                FindPasswordPresenter presenter = (FindPasswordPresenter) activity.getPresenter();
                String authCode = binding.centerAction.phoneCodeInput.getText().toString();
                DialogView presenterView = presenter.getView();
                // If there is no view or no lifecycle scope, the click ends with neither a request
                // nor a toast.
                if (presenterView == null) {
                    return;
                }
                RxLifeScope scheduler = presenterView.getLifeScope();
                if (scheduler == null) {
                    return;
                }
                // Runs the SMS code check for the entered number
                RxLifeScope.launch$default(scheduler,
                        new SmsCodeCallback(mobile, authCode, presenter, null),
                        AdConstants.DEFAULT_CONTEXT, null, null, 12);
                // message is set only on the failure paths, so this return skips the toast after a
                // successful launch.
                return;
            }
            message = "\u8bf7\u8f93\u5165\u77ed\u4fe1\u9a8c\u8bc1\u7801";
        }
        CommonUtils.showToast(message);
    }
}
