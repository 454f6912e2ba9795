package app.cyratra.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.youzhuan.v2.activity.login.LoginActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

/**
 * "SMS login" on the one-key authorization page: closes the page and opens the login screen in
 * verification-code mode. The one-key listeners use {@link #openSmsLogin(Context)} as their fallback.
 */
public final class SmsLoginClickListener implements View.OnClickListener {
    public final Context context;

    public SmsLoginClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
        openSmsLogin(context);
    }

    /**
     * Opens LoginActivity with loginMode "mobile". The context may be the application, so the
     * activity gets its own task flag.
     */
    public static void openSmsLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginMode", "mobile");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
