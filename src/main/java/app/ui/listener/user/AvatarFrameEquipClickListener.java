/*
 * Asks the presenter to update the avatar frame given at construction, identified by its id, with
 * the flag false. The unequip listener passes true.
 */
package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;

import app.data.model.AvatarFrameData;

public final class AvatarFrameEquipClickListener implements View.OnClickListener {

    public final AvatarFrameActivity activity;

    public final AvatarFrameData item;

    public AvatarFrameEquipClickListener(final AvatarFrameActivity act, final AvatarFrameData frame) {
        this.activity = act;
        this.item = frame;
    }

    @Override
    public final void onClick(final View view) {
        // The equip button is disabled before the request, so further taps are ignored until other
        // code enables it again.
        activity.getBinding().equipButton.setEnabled(false);
        activity.getPresenter().updateAvatarFrame(item.getId(), false);
    }

}
