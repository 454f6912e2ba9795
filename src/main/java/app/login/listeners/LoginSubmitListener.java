/*
 * Forwards any click to the login activity's presenter submit call; the presenter must be a
 * LoginPresenter or the cast throws.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.presenter.login.LoginPresenter;

public final class LoginSubmitListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((LoginPresenter) activity.getPresenter()).submit();
    }
}
