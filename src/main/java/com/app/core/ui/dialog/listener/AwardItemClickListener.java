package com.app.core.ui.dialog.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.android.youzhuan.v2.dialog.home.RedPacketGetDialog;

/**
 * The get button of the guest's red packet: closes it and goes to log in, which pays it out.
 */
public final class AwardItemClickListener implements View.OnClickListener {

    public final RedPacketGetDialog dialog;

    public AwardItemClickListener(RedPacketGetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        dialog.dismiss();
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
