/*
 * Click listener for the settings screen's back control. It calls onBackPressed on the
 * SettingActivity it was built with, matching the system back key.
 */
package app.setting.logout;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.other.SettingActivity;

public final class SettingBackListener implements View.OnClickListener {
	public final SettingActivity activity;
	
	
	public SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = SettingActivity.classInit;
		final SettingActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		$this.onBackPressed();
	}
}
