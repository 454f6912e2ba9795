/*
 * Positive-button handler of the logout confirmation dialog. It starts a LogoutCoroutine in the
 * settings activity's lifecycle-bound RxLife scope, so the work is tied to the activity and not to
 * the dialog.
 */
package app.setting.logout;

import app.net.http.AdConstants;
import com.rxjava.rxlife.RxLifeScope;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import androidx.lifecycle.RxLifeKt;

import com.android.youzhuan.v2.activity.other.SettingActivity;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	public final SettingActivity activity;
	
	
	public LogoutConfirmListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final int requestCode = SettingActivity.classInit;
		final SettingActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		// AdConstants.ON_ERROR is the error callback. The final 12 is 4 + 8, which marks the two
		// null arguments after it to take their default values.
		RxLifeScope.launch$default(
			RxLifeKt.getRxLifeScope($this),
			new LogoutCoroutine($this, null),
			AdConstants.ON_ERROR,
			null,
			null,
			12);
	}
}
