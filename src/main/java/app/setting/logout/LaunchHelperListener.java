/*
 * Click handler on the settings screen that passes the activity's context to
 * WechatOfficialAccountChecker.openWechatConcern, which does all the work. The class holds no
 * state beyond the activity reference.
 */
package app.setting.logout;

import app.cyratra.utils.WechatOfficialAccountChecker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.other.SettingActivity;

public final class LaunchHelperListener implements View.OnClickListener {
	public final SettingActivity activity;
	
	
	public LaunchHelperListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = SettingActivity.classInit;
		final SettingActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		WechatOfficialAccountChecker.openWechatConcern($this.getContext());
	}
}
