/*
 * Shared stateless handler for the logout dialog's cancel button. It does nothing itself, and the
 * dialog closes on its own as AlertDialog buttons do.
 */
package app.setting.logout;

import android.content.DialogInterface;

import com.android.youzhuan.v2.activity.other.SettingActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public static final DialogDismissListener INSTANCE = new DialogDismissListener();
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final int requestCode = SettingActivity.classInit;
		// no operation
	}
}
