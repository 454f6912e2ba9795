package app.ui.listener.user;

import android.view.View;

import com.android.youzhuan.v2.activity.user.AvatarFrameActivity;

import app.data.model.AvatarFrame;

public final class AvatarFrameUnequipClickListener implements View.OnClickListener {

    public final AvatarFrameActivity activity;

    public final AvatarFrame item;

    public AvatarFrameUnequipClickListener(final AvatarFrameActivity act, final AvatarFrame frame) {
        this.activity = act;
        this.item = frame;
    }

    @Override
    public final void onClick(final View view) {
        activity.getBinding().equipButton.setEnabled(false);
        activity.getPresenter().equipAvatarFrame(item.getId(), false);
    }

}
