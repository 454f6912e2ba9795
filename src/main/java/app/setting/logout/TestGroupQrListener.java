/*
 * Click handler on the about screen that opens a group-join link built from the activity's
 * testGroupKey through a URI intent. If nothing opens, it shows one toast explaining why.
 */
package app.setting.logout;

import app.sync.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.android.youzhuan.v2.activity.other.AboutUsActivity;

public final class TestGroupQrListener implements View.OnClickListener {
	public final AboutUsActivity activity;
	
	
	public TestGroupQrListener(AboutUsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = AboutUsActivity.classInit;
		final AboutUsActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		String toastMsg;
		// An empty or null key picks the load-failure text and skips the intent.
		if (TextUtils.isEmpty($this.testGroupKey)) {
			toastMsg = "获取试玩群失败";
		} else {
			// The unsupported-app text is set before the launch attempt, so it is the one shown
			// when startActivity throws.
			toastMsg = "未安装手Q或安装的版本不支持";
			try {
				$this.startActivity(
					new Intent()
						.setData(Uri.parse(
							Intrinsics.stringPlus("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D",
								$this.testGroupKey))));
				// On success the method returns early, and that is the only way the final toast is
				// skipped.
				return;
			} catch (Exception e) {
				// do nothing
			}
		}
		// Reached on an empty key or on a failed launch, with toastMsg holding the matching text
		// for each case.
		CommonUtils.showToast(toastMsg);
	}
}
