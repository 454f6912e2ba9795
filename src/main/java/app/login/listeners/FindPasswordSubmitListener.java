/*
 * Submits the password-recovery form by calling submit on the activity's presenter, which must be
 * a FindPasswordPresenter; the next-step listener makes the same call.
 */
package app.login.listeners;

import android.view.View;

import com.android.youzhuan.v2.activity.login.FindPasswordActivity;
import com.android.youzhuan.v2.presenter.login.FindPasswordPresenter;

public final class FindPasswordSubmitListener implements View.OnClickListener {
    public final FindPasswordActivity activity;
    public FindPasswordSubmitListener(FindPasswordActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        ((FindPasswordPresenter) activity.getPresenter()).submit();
    }
}
