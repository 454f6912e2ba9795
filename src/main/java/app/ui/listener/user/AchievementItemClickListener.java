/*
 * Opens the detail dialog for a tapped achievement row. It looks the row's item up by position in
 * the stored adapter's data list and passes it, with the activity, to a static helper on the
 * activity.
 */
package app.ui.listener.user;

import android.view.View;

import app.data.model2.AchievementData;
import app.invite.vip.AchievementAdapter;

import com.android.youzhuan.v2.activity.user.AchievementActivity;

public final class AchievementItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final AchievementAdapter owner;

    public final AchievementActivity activity;

    public AchievementItemClickListener(final AchievementAdapter adapter, final AchievementActivity act) {
        this.owner = adapter;
        this.activity = act;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The position must lie within the adapter's list, and the cast expects every entry to be
        // an AchievementData.
        AchievementActivity.showDetailDialog(activity, (AchievementData) owner.getData().get(position));
    }

}
