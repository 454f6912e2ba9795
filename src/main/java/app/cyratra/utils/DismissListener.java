package app.cyratra.utils;

import android.view.View;

/**
 * Close views of the update dialog: close it and forget its listener.
 */
public final class DismissListener implements View.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    private DismissListener() {
    }

    @Override
    public void onClick(View view) {
        if (UpdateDialogHelper.updateDialog != null) {
            UpdateDialogHelper.updateDialog.dismiss();
        }
        UpdateDialogHelper.updateCallback = null;
    }
}
