package app.ui.listener.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.cyratra.v2.activity.common.WebViewActivity;
import com.android.cyratra.v2.activity.user.VerifyIdCardActivity;

import OooOOO.OooO00o.OooO00o.OooO00o.OooO00o.OooO0oO.OooOOO_2;
import kotlin.jvm.internal.Reflection;

/**
 * Opens the fixed privacy policy page in WebViewActivity, passing the address as the "url" extra.
 */
public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final VerifyIdCardActivity activity;

    public PrivacyPolicyClickListener(VerifyIdCardActivity verifyIdCardActivity) {
        activity = verifyIdCardActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        if (!TextUtils.isEmpty("https://policy.example/privacy-policy.html")) {
            Intent intent = OooOOO_2.o00O0O(Reflection.getOrCreateKotlinClass(WebViewActivity.class));
            intent.putExtra("url", "https://policy.example/privacy-policy.html");
            // The intent is started from the activity's context.
            context.startActivity(intent);
        }
    }

}
