/*
 * Handles the captcha button on the password-recovery screen. It reads the phone number and
 * captcha text from the bound button bar, checks that the number is not empty and then that
 * PhoneNumberUtils accepts its format, and shows a toast at the first failed check. Only a number
 * that passes both checks reaches the presenter, where a CaptchaCodeCallback is launched on the
 * lifecycle scope of the presenter's view.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;
import app.ui.binding.ButtonBarBinding;
import app.net.http.AdConstants;
import app.cyratra.utils.PhoneNumberUtils;
import com.rxjava.rxlife.RxLifeScope;
import ui.base.dialog.DialogView;
import app.login.task.CaptchaCodeCallback;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter;

public final class FindPasswordCaptchaListener implements View.OnClickListener {
    public final ButtonBarBinding binding;
    public final FindPasswordActivity activity;
    public FindPasswordCaptchaListener(ButtonBarBinding buttonBarBinding, FindPasswordActivity findPasswordActivity) {
        this.binding = buttonBarBinding;
        this.activity = findPasswordActivity;
    }
    @Override
    public final void onClick(View view) {
        String mobile = binding.rightAction.phoneEdit.getRealText();
        String message;
        // TextUtils.isEmpty treats null and "" alike, so either one selects the empty-number toast
        // and skips the format check.
        if (TextUtils.isEmpty(mobile)) {
            message = "\u8bf7\u8f93\u5165\u624b\u673a\u53f7";
        } else {
            if (PhoneNumberUtils.isPhoneNumber(mobile)) {
                FindPasswordPresenter presenter = (FindPasswordPresenter) activity.getPresenter();
                // Only the phone number is validated; the captcha text is passed on as it is, even
                // when empty.
                String captchaCode = binding.leftAction.input.getText().toString();
                DialogView presenterView = presenter.getView();
                // With no attached view or no lifecycle scope the click ends silently, with no
                // request and no toast.
                if (presenterView == null) {
                    return;
                }
                RxLifeScope scheduler = presenterView.getLifeScope();
                if (scheduler == null) {
                    return;
                }
                // Sends the entered number together with the captcha code
                RxLifeScope.launch$default(scheduler,
                        new CaptchaCodeCallback(mobile, captchaCode, presenter, null),
                        AdConstants.DEFAULT_CONTEXT, null, null, 12);
                // This return keeps the invalid-number toast below from showing after a request
                // has started.
                return;
            }
            message = "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801";
        }
        CommonUtils.showToast(message);
    }
}
