/*
 * Chooses a password screen for the account security page. The choice depends on the stored phone
 * number and password fields. With no phone number stored, the tap does nothing.
 */
package app.ui.listener.user;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.activity.MineUpPasswordActivity;
import com.android.youzhuan.v2.activity.login.SetPasswordActivity;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

public final class PasswordClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;

    public PasswordClickListener(final AccountSecurityActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        String phone = activity.cellInfo;
        // Only reachable once a phone number is bound
        if (phone != null && !Intrinsics.areEqual("", phone)) {
            // An empty password field opens MineUpPasswordActivity. Any other value opens
            // SetPasswordActivity, and that includes null, because areEqual(null, "") is false.
            if (Intrinsics.areEqual(activity.pwdInfo, "")) {
                Intent intent = new Intent();
                intent.setClass(activity.getContext(), MineUpPasswordActivity.class);
                activity.startActivity(intent);
            } else {
                Context context = activity.getContext();
                String phoneNum = activity.cellInfo;
                // The guard above already rules out null, so this check passes unless the field
                // changes in between.
                Intrinsics.checkNotNull(phoneNum);
                // The intent is built from the Kotlin class of SetPasswordActivity. It carries the
                // phone number and type 1 and is started from the activity's context.
                Intent intent = app.sync.util.CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(SetPasswordActivity.class));
                intent.putExtra("phone_num", phoneNum);
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        }
    }

}
