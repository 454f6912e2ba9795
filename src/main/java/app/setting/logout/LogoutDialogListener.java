/*
 * Click handler that builds and shows the logout confirmation dialog. It wires the confirm button
 * to LogoutConfirmListener and the cancel button to the shared DialogDismissListener, then widens
 * the dialog to the full screen width.
 */
package app.setting.logout;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.android.youzhuan.v2.activity.other.SettingActivity;

public final class LogoutDialogListener implements View.OnClickListener {
	public final SettingActivity activity;
	
	
	public LogoutDialogListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final int requestCode = SettingActivity.classInit;
		final SettingActivity $this = this.activity;
		Intrinsics.checkNotNullParameter($this, "this$0");
		
		//创建弹出对话框
		final AlertDialog.Builder dialog = new AlertDialog.Builder($this.getContext());
		//设置对话框标题
		dialog.setTitle("确定退出当前账号？");
		
		// 设置正面按钮
		dialog.setPositiveButton("确定", new LogoutConfirmListener($this));
		
		// 设置反面按钮
		dialog.setNegativeButton("取消", DialogDismissListener.INSTANCE);
		
		//对话框显示在Activity上面
		final AlertDialog dialog1 = dialog.create();
		// The width change below is applied to the dialog's window only after show() has been
		// called.
		dialog1.show();
		final Window dialogWindow = dialog1.getWindow();
		final WindowManager.LayoutParams p;
		if (dialogWindow == null) {
			p = null;
		} else {
			p = dialogWindow.getAttributes();  //获取对话框当前的参数值
		}
		if (p != null) {
			// -1 is WindowManager.LayoutParams.MATCH_PARENT.
			p.width = -1;    //宽度铺满屏幕
		}
		// Both window lookups are null-checked, so a dialog whose window is null keeps its default
		// width and does not crash.
		final Window dialogWindow1 = dialog1.getWindow();
		if (dialogWindow1 != null) {
			dialogWindow1.setAttributes(p);
		}
	}
}
