/*
 * Click handler that copies the activity's wechatAccount to the clipboard. It picks one of two
 * toast texts by whether the account is empty, and shows exactly one toast per click.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import app.cyratra.utils.ClipboardReader;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;

public final class CopyWechatListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public CopyWechatListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		String toastMsg;
		// Unlike the website handler, an empty account starts no reload here, and the click only
		// reports the failure.
		if (TextUtils.isEmpty($this.wechatAccount)) {
			toastMsg = "获取微信公众号失败";
		} else {
			ClipboardReader.copyToClipboard($this.getContext(), $this.wechatAccount);
			toastMsg = "公众号已复制，快去微信关注吧！";
		}
		CommonUtils.showToast(toastMsg);
	}
}
