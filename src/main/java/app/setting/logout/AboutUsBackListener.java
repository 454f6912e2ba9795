/*
 * Click listener that calls onBackPressed on the AboutUsActivity it was built with, so the
 * screen's back control acts the same as the system back key.
 */
package app.setting.logout;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;

public final class AboutUsBackListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	public AboutUsBackListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		$this.onBackPressed();
	}
}
