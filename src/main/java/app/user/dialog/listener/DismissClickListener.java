package app.user.dialog.listener;

import android.view.View;

/**
 * Closes the AchievementDetailDialog it holds on any click; that dialog attaches it to
 * pageIndicator35 in its binding.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final AchievementDetailDialog dialog;

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener(final AchievementDetailDialog dialog) {
        this.dialog = dialog;
    }
}
