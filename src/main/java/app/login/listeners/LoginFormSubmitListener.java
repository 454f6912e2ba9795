/*
 * Validates the login form for the activity's current mode and, when every check passes, hands a
 * parameter map to the presenter's login call. Only the modes "mobile" and "account" are handled;
 * in any other mode a click does nothing. Each check shows one toast and returns at the first
 * failure, so a later field is not reported until earlier ones are filled. The agreement checkbox
 * is checked last and also shakes the view.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;
import app.ui.binding.FormBinding2;
import app.cyratra.utils.UmengUtil;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.presenter.login.LoginPresenter;

public final class LoginFormSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;

    public final FormBinding2 formHolder;

    public LoginFormSubmitListener(LoginActivity activity, FormBinding2 formHolder) {
        this.activity = activity;
        this.formHolder = formHolder;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity host = this.activity;
        FormBinding2 holder = this.formHolder;
        String message;
        if (Intrinsics.areEqual(host.loginMode, "mobile")) {
            // The analytics event is sent before validation, so it counts every tap in this mode,
            // including taps rejected below.
            UmengUtil.onEvent(host.getContext(), "login_mobile");
            String phone = holder.rowFour.phoneEdit.getRealText();
            if (android.text.TextUtils.isEmpty(phone)) {
                message = "请输入手机号";
                CommonUtils.showToast(message);
                return;
            }
            // The SMS code is required here, while the captcha field read below may be empty and
            // is passed as typed.
            if (android.text.TextUtils.isEmpty(holder.rowThree.phoneCodeInput.getText().toString())) {
                message = "请输入短信验证码";
                CommonUtils.showToast(message);
                return;
            }
            if (!holder.checkBox.isChecked()) {
                host.shakeView();
                message = "请先阅读并同意《" + YouzhuanApplication.appName + "服务条款》及《隐私协议》";
                CommonUtils.showToast(message);
                return;
            }
            // The captcha key is read from the presenter at click time, not from the form; mobile
            // mode reads its captcha text from optionTwo.
            java.util.Map<String, Object> params = MapsKt.mapOf(
                new Pair<>("mobile", phone),
                new Pair<>("auth_code", holder.rowThree.phoneCodeInput.getText().toString()),
                new Pair<>("captcha_code", holder.optionTwo.input.getText().toString()),
                new Pair<>("captcha_key", ((LoginPresenter) host.getPresenter()).captchaKey)
            );
            ((LoginPresenter) host.getPresenter()).login(host.loginMode, params);
            return;
        }
        if (Intrinsics.areEqual(host.loginMode, "account")) {
            UmengUtil.onEvent(host.getContext(), "login_password");
            if (android.text.TextUtils.isEmpty(holder.inputText.getText().toString())) {
                message = "请输入账号";
                CommonUtils.showToast(message);
                return;
            }
            if (android.text.TextUtils.isEmpty(holder.rowTwo.passwordEdit.getText().toString())) {
                message = "请输入密码";
                CommonUtils.showToast(message);
                return;
            }
            if (!holder.checkBox.isChecked()) {
                host.shakeView();
                message = "请先阅读并同意《" + YouzhuanApplication.appName + "服务条款》及《隐私协议》";
                CommonUtils.showToast(message);
                return;
            }
            // Account mode sends the typed account text unchanged and reads its captcha from
            // optionOne rather than optionTwo.
            java.util.Map<String, Object> params = MapsKt.mapOf(
                new Pair<>("account", holder.inputText.getText().toString()),
                new Pair<>("password", holder.rowTwo.passwordEdit.getText().toString()),
                new Pair<>("captcha_code", holder.optionOne.input.getText().toString()),
                new Pair<>("captcha_key", ((LoginPresenter) host.getPresenter()).captchaKey)
            );
            ((LoginPresenter) host.getPresenter()).login(host.loginMode, params);
        }
    }
}
