/*
 * Switches the login screen to account mode after hiding the soft keyboard for the clicked view's
 * window.
 */
package app.login.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.youzhuan.v2.activity.login.LoginActivity;

public final class LoginAccountClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginAccountClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    @Override
    public final void onClick(View view) {
        // Hide the soft keyboard before switching the form
        if (view != null && view.getWindowToken() != null) {
            // Any failure while getting the input method service or hiding the keyboard is caught
            // and ignored, so the mode switch below still runs.
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getApplicationContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            } catch (Exception e) {}
        }
        // The string key passed here picks the form; the mobile listener passes its own key to the
        // same method.
        activity.switchLoginMode("account");
    }
}
