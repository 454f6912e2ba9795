package app.cyratra.common.page.view.login;

import android.content.Context;

import app.data.model.LoginResponse;

import com.rxjava.rxlife.RxLifeScope;

/**
 * The login screen as its presenter sees it: shows a picture captcha, starts the SMS countdown
 * and is told of a successful login.
 */
public interface LoginView {

    Context getContext();

    /** The page's coroutine scope, for the login requests. */
    RxLifeScope getLifeScope();

    /** Shows the picture captcha url, to be answered with captchaKey. */
    void showCaptcha(String captchaKey, String url);

    /** The SMS code was sent: counts down before another may be asked for. */
    void startSmsCountdown();

    /** The login succeeded with result (token and user in its data). */
    void onLoginSuccess(LoginResponse result);
}
