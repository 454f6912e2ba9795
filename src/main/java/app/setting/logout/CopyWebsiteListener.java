/*
 * Click handler that copies the activity's websiteUrl to the clipboard and confirms with a toast.
 * When the URL is empty, it shows a failure toast and asks the presenter to load the about info
 * again.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import app.cyratra.utils.ClipboardReader;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;
import com.android.youzhuan.v2.presenter.other.AboutUsPresenter;

public final class CopyWebsiteListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public CopyWebsiteListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		// A null or empty websiteUrl skips the copy. The call to loadAboutInfo on the presenter is
		// this handler's only retry step, and the user must click again afterwards.
		if (TextUtils.isEmpty($this.websiteUrl)) {
			CommonUtils.showToast("获取网址失败");
			((AboutUsPresenter) $this.getPresenter()).loadAboutInfo();
		} else {
			ClipboardReader.copyToClipboard($this.getContext(), $this.websiteUrl);
			CommonUtils.showToast("网址已复制，快去pc端登录吧！");
		}
	}
}
