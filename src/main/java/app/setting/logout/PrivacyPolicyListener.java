/*
 * Click handler on the about screen that opens the privacy policy page in WebViewActivity. It
 * passes the page address under the "url" extra of an intent made by CommonUtils.newIntentFor, and
 * starts it from the activity's context.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.other.AboutUsActivity;

public final class PrivacyPolicyListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public PrivacyPolicyListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		final Context ctx = $this.getContext();
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		final String url = "https://docs.example/privacy-policy.html";
		// The address is a non-empty constant, so this test always holds and the intent is always
		// started.
		if (!TextUtils.isEmpty(url)) {
			final Intent intent = CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(WebViewActivity.class));
			intent.putExtra("url", url);
			ctx.startActivity(intent);
		}
	}
}
