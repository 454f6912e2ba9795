/*
 * Click handler that opens a chat with the activity's businessQq number through a URI intent. It
 * shows a toast when the number is missing or when no installed app can take the intent.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;

public final class ContactQqListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public ContactQqListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		String toastMsg = "未安装手Q或安装的版本不支持";
		// A null or empty businessQq shows only the failure toast, and no intent is built or
		// started.
		if (TextUtils.isEmpty($this.businessQq)) {
			CommonUtils.showToast("获取商务QQ失败");
		} else {
			try {
				$this.startActivity(
					new Intent()
						.setData(Uri.parse(
							Intrinsics.stringPlus("mqqwpa://im/chat?chat_type=wpa&uin=", $this.businessQq))));      // 跳转到qq
			} catch (Exception e) {
				CommonUtils.showToast(toastMsg);
			}
		}
	}
}
