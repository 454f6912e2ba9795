/*
 * Handles the next-step button on the password-recovery screen by casting the activity's presenter
 * to FindPasswordPresenter and calling submit, so the cast throws if the activity holds another
 * presenter type.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter;

public final class FindPasswordNextListener implements View.OnClickListener {
    public final FindPasswordActivity activity;

    public FindPasswordNextListener(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public final void onClick(View view) {
        ((FindPasswordPresenter) activity.getPresenter()).submit();
    }
}
