/*
 * Routes a tap on the achievement screen's back control to the activity's own back handling, so it
 * behaves like the system back key.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.AchievementActivity;

public final class AchievementBackClickListener implements View.OnClickListener {

    public final AchievementActivity activity;

    public AchievementBackClickListener(final AchievementActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }

}
