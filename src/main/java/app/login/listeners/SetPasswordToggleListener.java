/*
 * Toggles how the groupB password field on the set-password form is displayed, swapping its icon
 * to match. The activity's passwordVisible flag drives the toggle: if it was true, the field
 * switches to plain text with the show icon and the flag becomes false. If it was false, the field
 * is masked with the hide icon and the flag becomes true.
 */
package app.login.listeners;

import app.util.StringUtils;
import app.ui.binding.FilterPanelBinding;

import android.view.View;

import com.android.youzhuan.v2.activity.login.SetPasswordActivity;
import com.zw.youpai.R;

public final class SetPasswordToggleListener implements View.OnClickListener {

    public final SetPasswordActivity activity;

    public final FilterPanelBinding formHolder;

    public SetPasswordToggleListener(SetPasswordActivity activity, FilterPanelBinding formHolder) {
        this.activity = activity;
        this.formHolder = formHolder;
    }

    @Override
    public final void onClick(View v) {
        SetPasswordActivity host = this.activity;
        FilterPanelBinding holder = this.formHolder;
        if (host.passwordVisible) {
            host.passwordVisible = false;
            holder.groupB.labelText.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
            holder.groupB.checkBox.setBackgroundResource(R.mipmap.login_show_pwd);
        } else {
            host.passwordVisible = true;
            holder.groupB.labelText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            holder.groupB.checkBox.setBackgroundResource(R.mipmap.login_hide_pwd);
        }
        // Keeps the cursor at the end after the change; the cast requires groupB's labelText to be
        // an EditText, or it throws.
        StringUtils.moveCursorToEnd((android.widget.EditText) holder.groupB.labelText);
    }
}
