/*
 * Click handler on the settings screen that opens UserInfoActivity. It builds the intent with
 * CommonUtils.newIntentFor from the target's Kotlin class and starts it on the activity's context.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.view.View;

import com.android.youzhuan.v2.activity.other.SettingActivity;
import com.android.youzhuan.v2.activity.user.UserInfoActivity;

public final class OpenUserInfoListener implements View.OnClickListener {
	public final SettingActivity activity;
	
	
	public OpenUserInfoListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = SettingActivity.classInit;
		final SettingActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		final Context ctx = $this.getContext();
		// Throws at once on a null context instead of failing inside the launch.
		Intrinsics.checkNotNullParameter(ctx, "ctx");
		ctx.startActivity(CommonUtils.newIntentFor(Reflection.getOrCreateKotlinClass(UserInfoActivity.class)));
	}
}
