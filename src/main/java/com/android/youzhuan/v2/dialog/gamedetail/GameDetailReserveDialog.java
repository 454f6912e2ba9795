/*
 * Shows a background image that Glide loads from the "img" argument, together with a close icon.
 * Taps on the image go to a ReserveImageClickListener built from this dialog and the "url"
 * argument. Callers must put both keys into the arguments bundle. createBinding checks that both
 * image views exist. onViewInitialized wires the close icon first, so the dialog can still be
 * closed when the arguments are missing.
 */
package com.android.youzhuan.v2.dialog.gamedetail;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.core.ui.binding.GameDetailReserveBinding;
import app.core.ui.listener.dialog.gamedetail.ReserveImageClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.zw.youpai.R;

public final class GameDetailReserveDialog extends BaseDialogFragment {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_game_detail_reserve, null, false);
        // missingId tracks the view being looked up, so a missing iv_bg or iv_close is named in
        // the NullPointerException. The root must be a LinearLayout for the cast to succeed.
        int missingId = R.id.iv_bg;
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        if (ivBg != null) {
            missingId = R.id.iv_close;
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            if (ivClose != null) {
                GameDetailReserveBinding inflate = new GameDetailReserveBinding((LinearLayout) view, ivBg, ivClose);
                return inflate;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this) {};
    }

    @Override
    public void onViewInitialized() {
        ((GameDetailReserveBinding) getBinding()).ivClose.setOnClickListener(view -> dismiss());
        Bundle arguments = getArguments();
        // Without arguments, nothing is loaded and the background image gets no click listener;
        // only the close icon is wired.
        if (arguments != null) {
            Glide.with(((GameDetailReserveBinding) getBinding()).ivBg).load(arguments.getString("img")).into(((GameDetailReserveBinding) getBinding()).ivBg);
            String string = arguments.getString("url");
            // A missing URL returns after the image has been loaded, leaving it on screen but
            // without a click listener.
            if (string == null) {
                return;
            }
            ImageView imageView = ((GameDetailReserveBinding) getBinding()).ivBg;
            imageView.setOnClickListener(new ReserveImageClickListener(this, string));
        }
    }
}
