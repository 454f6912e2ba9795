/*
 * Opens BindPhoneActivity in "update" mode. The extras it sends would otherwise carry login data,
 * and here they are all empty strings.
 */
package app.ui.listener.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.activity.BindPhoneActivity;
import com.android.youzhuan.v2.activity.user.AccountSecurityActivity;

public final class BindPhoneClickListener implements View.OnClickListener {

    public final AccountSecurityActivity activity;

    public BindPhoneClickListener(final AccountSecurityActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.getContext(), BindPhoneActivity.class);
        // TextUtils.isEmpty counts null as empty, so the warning flag is true only when a phone
        // number is already stored. For example, no number gives false and a bound number gives
        // true.
        intent.putExtra("needShowWarning", !TextUtils.isEmpty(activity.cellInfo));
        intent.putExtra("code", "");
        intent.putExtra("openid", "");
        intent.putExtra("headimg", "");
        intent.putExtra("token", "");
        intent.putExtra("nickname", "");
        intent.putExtra("type", "update");
        activity.startActivity(intent);
    }

}
