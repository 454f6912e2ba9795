/*
 * Starts login by casting the activity's presenter to LoginPresenter and calling login; the cast
 * throws if the activity holds another presenter type.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.presenter.login.LoginPresenter;

public final class LoginSubmitListener2 implements View.OnClickListener {
    public final LoginActivity activity;
    public LoginSubmitListener2(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
    @Override
    public final void onClick(View view) {
        ((LoginPresenter) activity.getPresenter()).login();
    }
}
