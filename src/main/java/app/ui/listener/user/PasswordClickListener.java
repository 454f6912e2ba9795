package app.ui.listener.user;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.cyratra.activity.MineUpPasswordActivity;
import com.android.cyratra.v2.activity.login.SetPasswordActivity;
import com.android.cyratra.v2.activity.user.AccountSecurityActivity;

public final class PasswordClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;

    public PasswordClickListener(final AccountSecurityActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        String phone = activity.phone;
        // Only reachable once a phone number is bound
        if (phone != null && !Intrinsics.areEqual("", phone)) {
            if (Intrinsics.areEqual(activity.passwordState, "")) {
                Intent intent = new Intent();
                intent.setClass(activity.getContext(), MineUpPasswordActivity.class);
                activity.startActivity(intent);
            } else {
                Context context = activity.getContext();
                String phoneNum = activity.phone;
                Intrinsics.checkNotNull(phoneNum);
                Intent intent = OooOOO.OooO00o.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO_2.o00O0O(Reflection.getOrCreateKotlinClass(SetPasswordActivity.class));
                intent.putExtra("phone_num", phoneNum);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        }
    }

}
