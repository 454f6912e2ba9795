/*
 * Click handler that counts taps in the activity's shared clickCount field to unlock debug mode
 * through BaseConfig.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import config.store.BaseConfig;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter;

/**
 * 连续点击：第5次显示调试信息，第10次开启调试模式，之后交给presenter处理
 */
public final class DebugToggleListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public DebugToggleListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		$this.clickCount++;
		// Once debug is on, every click takes this branch first, so the count checks below only
		// matter while debug is off.
		if (BaseConfig.isDebugEnabled()) {
			CommonUtils.showToast("DEBUG MODE ALREADY ON");
			$this.showDebugInfo();
			((AboutUsPresenter) $this.getPresenter()).handleDebugClick();
		} else if ($this.clickCount == 5) {
			// Clicks 6 to 9 match no branch and do nothing. clickCount is not reset in this
			// method, so the 5th and 10th click steps each fire once per count.
			$this.showDebugInfo();
		} else if ($this.clickCount == 10) {
			// Sets the debug flag on BaseConfig to true. From click 11 on, handleDebugClick is
			// reached either through the first branch or through the clickCount > 10 branch.
			BaseConfig.debugEnabledProp.setValue(BaseConfig.INSTANCE, BaseConfig.properties[0], Boolean.TRUE);
			CommonUtils.showToast("DEBUG MODE ON");
		} else if ($this.clickCount > 10) {
			((AboutUsPresenter) $this.getPresenter()).handleDebugClick();
		}
	}
}
