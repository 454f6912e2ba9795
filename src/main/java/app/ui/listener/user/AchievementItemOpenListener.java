package app.ui.listener.user;

import android.view.View;

import app.invite.vip.AchievementAdapter;

import com.android.cyratra.v2.activity.user.AchievementActivity;

public final class AchievementItemOpenListener implements OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO {

    public final AchievementAdapter owner;

    public final AchievementActivity activity;

    public AchievementItemOpenListener(final AchievementAdapter adapter, final AchievementActivity act) {
        this.owner = adapter;
        this.activity = act;
    }

    @Override
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o adapter, View view, int position) {
        AchievementActivity.showDetailDialog(activity, owner.OooO00o_4.get(position));
    }

}
