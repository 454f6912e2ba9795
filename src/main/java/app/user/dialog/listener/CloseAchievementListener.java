/*
 * Closes the AchievementGotDialog it was built with on a click of whatever view it is attached to,
 * ignoring which view that is.
 */
package app.user.dialog.listener;

import android.view.View;

import com.android.youzhuan.v2.dialog.user.AchievementGotDialog;

public final class CloseAchievementListener implements View.OnClickListener {
    public final AchievementGotDialog dialog;

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    public CloseAchievementListener(final AchievementGotDialog dialog) {
        this.dialog = dialog;
    }
}
