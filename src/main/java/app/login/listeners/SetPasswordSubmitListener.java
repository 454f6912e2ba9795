/*
 * Validates the new password and its confirmation, then submits both through the presenter. The
 * activity's submitMode chooses the call: mode 2 passes false with the activity's callback, mode 1
 * passes true with no callback, and any other mode ends silently with no toast.
 */
package app.login.listeners;

import app.sync.util.CommonUtils;
import app.ui.binding.FilterPanelBinding;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.login.SetPasswordActivity;
import com.android.youzhuan.v2.presenter.login.SetPasswordPresenter;

public final class SetPasswordSubmitListener implements View.OnClickListener {

    public final FilterPanelBinding formHolder;

    public final SetPasswordActivity activity;

    public SetPasswordSubmitListener(FilterPanelBinding formHolder, SetPasswordActivity activity) {
        this.formHolder = formHolder;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FilterPanelBinding holder = this.formHolder;
        SetPasswordActivity host = this.activity;
        String message;
        // The length check runs first, so an empty first field, whose length is 0, gets this
        // length message rather than the empty-field one.
        if (holder.groupA.labelText.getText().toString().length() < 6) {
            message = "密码长度必须为6-16位！";
        } else if (android.text.TextUtils.isEmpty(holder.groupA.labelText.getText())) {
            message = "请输入密码！";
        } else if (android.text.TextUtils.isEmpty(holder.groupB.labelText.getText())) {
            message = "请确认密码！";
        } else if (Intrinsics.areEqual(holder.groupB.labelText.getText().toString(), holder.groupA.labelText.getText().toString())) {
            if (host.submitMode == 2) {
                ((SetPasswordPresenter) host.getPresenter()).submitPassword(holder.groupA.labelText.getText().toString(), holder.groupB.labelText.getText().toString(), false, host.callback);
                return;
            } else if (host.submitMode == 1) {
                ((SetPasswordPresenter) host.getPresenter()).submitPassword(holder.groupA.labelText.getText().toString(), holder.groupB.labelText.getText().toString(), true, null);
                return;
            } else {
                return;
            }
        } else {
            message = "两次密码不一致！";
        }
        CommonUtils.showToast(message);
    }
}
