package com.app.core.ui.dialog.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.activity.task.NewUserTaskActivity;
import com.android.youzhuan.v2.dialog.home.RedPacketDialog;

/**
 * The open button of the red packet: closes it; a guest (JUST_OPEN) goes to log in to get it, a
 * signed-in new user goes to the new-user tasks that pay it out.
 */
public final class RedPacketClickListener implements View.OnClickListener {

    public final RedPacketDialog dialog;

    public RedPacketClickListener(RedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        dialog.dismiss();
        if (dialog.justOpen) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            NewUserTaskActivity.start(context);
        }
    }
}
