package app.ui.activitystack;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission dialog's button: opens this app's system settings page, so the user can grant the
 * permission there; the result comes back under requestCode.
 */
public final class ActivitySettingsListener implements DialogInterface.OnClickListener {
    private final android.app.Activity activity;
    private final int requestCode;

    public ActivitySettingsListener(android.app.Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
