/*
 * Toggles how the groupA password field is displayed and updates its icon; groupA holds the value
 * passed first on submit. The activity's confirmVisible flag drives the toggle: true after a click
 * means the text shows in plain form with the show icon, false means masked with the hide icon.
 */
package app.login.listeners;

import app.util.StringUtils;
import app.ui.binding.FilterPanelBinding;

import android.view.View;

import com.android.youzhuan.v2.activity.login.SetPasswordActivity;
import com.zw.youpai.R;

public final class SetPasswordVisibilityListener implements View.OnClickListener {

    public final SetPasswordActivity activity;

    public final FilterPanelBinding formHolder;

    public SetPasswordVisibilityListener(SetPasswordActivity activity, FilterPanelBinding formHolder) {
        this.activity = activity;
        this.formHolder = formHolder;
    }

    @Override
    public final void onClick(View v) {
        SetPasswordActivity host = this.activity;
        FilterPanelBinding holder = this.formHolder;
        if (host.confirmVisible) {
            host.confirmVisible = false;
            holder.groupA.labelText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
            holder.groupA.checkBox.setBackgroundResource(R.mipmap.login_hide_pwd);
        } else {
            host.confirmVisible = true;
            holder.groupA.labelText.setTransformationMethod(android.text.method.HideReturnsTransformationMethod.getInstance());
            holder.groupA.checkBox.setBackgroundResource(R.mipmap.login_show_pwd);
        }
        // Keeps the cursor at the end after the display change; the cast requires groupA's
        // labelText to be an EditText, or it throws.
        StringUtils.moveCursorToEnd((android.widget.EditText) holder.groupA.labelText);
    }
}
