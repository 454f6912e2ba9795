/*
 * Requests an SMS verification code for the phone number on the login form. A click that
 * ClickUtils reports as too fast is dropped with a toast. Otherwise the soft keyboard is hidden
 * and the phone field is required. The send task is then launched on the page view's life scope
 * with the phone number, the typed captcha and the presenter.
 */
package app.login.listeners;

import com.rxjava.rxlife.RxLifeScope;
import app.login.task.SendVerifyCodeTask;
import app.net.http.AdConstants;
import app.sync.util.CommonUtils;
import app.ui.activitystack.ClickUtils;
import app.ui.binding.FormBinding2;
import app.cyratra.common.page.view.login.LoginView;
import ui.base.dialog.DialogView;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.presenter.login.LoginPresenter;

public final class LoginPhoneCaptchaListener implements View.OnClickListener {

    public final FormBinding2 formHolder;

    public final LoginActivity activity;

    public LoginPhoneCaptchaListener(FormBinding2 formHolder, LoginActivity activity) {
        this.formHolder = formHolder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FormBinding2 holder = this.formHolder;
        LoginActivity host = this.activity;
        String message;
        if (!ClickUtils.isFastClick(422, 3000)) {
            // Hiding the keyboard needs a window token, and any exception from it is caught and
            // ignored, so the request goes ahead either way.
            if (v != null && v.getWindowToken() != null) {
                try {
                    InputMethodManager inputManager = (InputMethodManager) v.getContext().getApplicationContext().getSystemService("input_method");
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                } catch (Exception ignored) {
                }
            }
            String phoneNum = holder.rowFour.phoneEdit.getRealText();
            if (!android.text.TextUtils.isEmpty(phoneNum)) {
                LoginPresenter presenter = (LoginPresenter) host.getPresenter();
                // The captcha text may be empty; it is passed to the task unchanged.
                String captchaCode = holder.optionTwo.input.getText().toString();
                LoginView pageView = presenter.getView();
                // Without an attached view or life scope the request is skipped silently, with no
                // toast.
                if (pageView == null) {
                    return;
                }
                RxLifeScope scheduler = pageView.getLifeScope();
                if (scheduler == null) {
                    return;
                }
                // mask 12: the two trailing arguments take their defaults
                RxLifeScope.launch$default(scheduler,
                        new SendVerifyCodeTask(phoneNum, captchaCode, presenter, null),
                        AdConstants.INSTANCE, null, null, 12);
                return;
            } else {
                message = "请输入手机号";
            }
        } else {
            message = "点的太快了哦";
        }
        // Shared by both rejection paths: an empty phone number or a click judged too fast.
        CommonUtils.showToast(message);
    }
}
