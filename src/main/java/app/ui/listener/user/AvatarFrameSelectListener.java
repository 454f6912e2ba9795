/*
 * Changes the selected avatar frame when a row is tapped, then redraws the list and reloads the
 * activity.
 */
package app.ui.listener.user;

import android.view.View;

import app.ui.adapter.user.AvatarFrameAdapter;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;

public final class AvatarFrameSelectListener implements com.chad.library.adapter.base.listener.OnItemClickListener {

    public final AvatarFrameAdapter item;

    public final AvatarFrameActivity activity;

    public AvatarFrameSelectListener(final AvatarFrameAdapter it, final AvatarFrameActivity act) {
        this.item = it;
        this.activity = act;
    }

    @Override
    public final void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Tapping the equipped row stores -2 instead of its index. For example, with row 3
        // equipped, tapping 3 stores -2 and tapping 5 stores 5.
        item.selectedPosition = position == item.getEquippedPosition() ? -2 : position;
        item.notifyDataSetChanged();
        // The adapter is redrawn first, so the activity reloads after the selection change is
        // already shown.
        activity.reload();
    }

}
