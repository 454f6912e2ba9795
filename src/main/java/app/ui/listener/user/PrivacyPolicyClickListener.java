/*
 * Opens the privacy policy page in WebViewActivity, passing the policy address in the "url" extra
 * and starting it from the ID card activity's context.
 */
package app.ui.listener.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.user.VerifyIdCardActivity;

import app.sync.util.CommonUtils;
import kotlin.jvm.internal.Reflection;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final VerifyIdCardActivity activity;

    public PrivacyPolicyClickListener(VerifyIdCardActivity verifyIdCardActivity) {
        activity = verifyIdCardActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity.getContext();
        if (!TextUtils.isEmpty("https://policy.example/privacy-policy.html")) {
            // CommonUtils.newIntentFor takes a Kotlin class, so WebViewActivity is wrapped through
            // Reflection.getOrCreateKotlinClass.
            Intent intent = CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(WebViewActivity.class));
            intent.putExtra("url", "https://policy.example/privacy-policy.html");
            context.startActivity(intent);
        }
    }

}
