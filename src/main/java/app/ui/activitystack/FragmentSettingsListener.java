package app.ui.activitystack;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permission dialog's button: opens this app's system settings page, so the user can grant the
 * permission there; the result comes back under requestCode.
 */
public final class FragmentSettingsListener implements DialogInterface.OnClickListener {
    private final androidx.fragment.app.Fragment fragment;
    private final int requestCode;

    public FragmentSettingsListener(androidx.fragment.app.Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivityForResult(intent, requestCode);
    }
}
