package com.app.main.ui.user.listener;

import android.view.View;

import com.android.youzhuan.v2.activity.user.UserInfoActivity;
import com.android.youzhuan.v2.dialog.user.ChangeNickNameDialog;

import java.util.Collections;

import app.sync.util.CommonUtils;
import app.ui.binding.FormBinding;

/**
 * Confirms the nickname typed in the nickname dialog: an empty one is refused with a toast and the
 * dialog stays open; any other is saved to the profile (which then reloads) and the dialog closes.
 */
public final class ConfirmNickNameListener implements View.OnClickListener {
    public final ChangeNickNameDialog dialog;

    public ConfirmNickNameListener(ChangeNickNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String nickname = ((FormBinding) dialog.getBinding()).inputValue.getText().toString().trim();
        if (nickname.isEmpty()) {
            CommonUtils.showToast("请输入昵称！");
            return;
        }
        ((UserInfoActivity) dialog.requireActivity()).getPresenter()
                .updateUserInfo(Collections.singletonMap("userNick", nickname));
        dialog.dismiss();
    }
}
