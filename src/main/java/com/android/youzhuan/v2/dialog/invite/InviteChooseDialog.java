/*
 * Builds a full-width bottom sheet with five invite rows and a cancel button. createBinding
 * inflates the layout and hands the root plus the five rows to a LinearGroupBinding in a fixed
 * order. onViewInitialized attaches one listener per row by that position and makes cancel dismiss
 * the sheet. Tapping outside or pressing back also closes it.
 */
package com.android.youzhuan.v2.dialog.invite;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

import app.ui.binding.LinearGroupBinding;
import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import ui.dialog.invite.InviteMomentsClickListener;
import ui.dialog.invite.InviteNearbyClickListener;
import ui.dialog.invite.InvitePosterClickListener;
import ui.dialog.invite.InviteQqClickListener;
import ui.dialog.invite.InviteWechatClickListener;

/**
 * Bottom sheet to pick how to invite: WeChat friends, Moments, QQ, face to face, or a poster. Each
 * row posts a ShareEvent that the invite page turns into the share, then closes the sheet.
 */
public final class InviteChooseDialog extends BaseDialogFragment<BasePresenter<DialogView>, LinearGroupBinding> {

    @Override
    public LinearGroupBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_invite_choose, null, false);
        // The argument order decides which row becomes rowOne to rowFive. onViewInitialized
        // attaches listeners by those positions, so reordering here would wire the wrong action to
        // a row.
        return new LinearGroupBinding((LinearLayout) root,
                (LinearLayout) root.findViewById(R.id.layout_invite_wechat),
                (LinearLayout) root.findViewById(R.id.layout_invite_moments),
                (LinearLayout) root.findViewById(R.id.layout_invite_qq),
                (LinearLayout) root.findViewById(R.id.layout_invite_nearby),
                (LinearLayout) root.findViewById(R.id.layout_invite_poster));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this);
    }

    /**
     * These four overrides make the sheet span the width and sit at the bottom, and let a touch
     * outside or the back key cancel it.
     */
    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isBottomGravity() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onViewInitialized() {
        super.onViewInitialized();
        LinearGroupBinding binding = getBinding();
        binding.rowOne.setOnClickListener(new InviteWechatClickListener(this));
        binding.rowTwo.setOnClickListener(new InviteMomentsClickListener(this));
        binding.rowThree.setOnClickListener(new InviteQqClickListener(this));
        binding.rowFour.setOnClickListener(new InviteNearbyClickListener(this));
        binding.rowFive.setOnClickListener(new InvitePosterClickListener(this));
        // Cancel only dismisses the sheet, and no share listener runs.
        binding.getRoot().findViewById(R.id.tv_invite_cancel).setOnClickListener(v -> dismiss());
    }
}
