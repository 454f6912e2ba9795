package app.ui.listener.user;

import android.view.View;

import app.ui.adapter.user.AvatarFrameAdapter;

import com.android.cyratra.v2.activity.user.AvatarFrameActivity;

public final class AvatarFrameSelectListener implements OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO0OO.OooO0OO {

    public final AvatarFrameAdapter item;

    public final AvatarFrameActivity activity;

    public AvatarFrameSelectListener(final AvatarFrameAdapter it, final AvatarFrameActivity act) {
        this.item = it;
        this.activity = act;
    }

    @Override
    public final void OooO00o(OooOOOo.OooO0o0.OooO00o.OooO00o.OooO00o.OooO00o adapter, View view, int position) {
        item.selectedPosition = position == item.getEquippedPosition() ? -2 : position;
        item.notifyDataSetChanged();
        activity.reload();
    }

}
