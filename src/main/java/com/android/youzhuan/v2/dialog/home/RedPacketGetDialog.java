/*
 * Shows a red-packet result dialog. createBinding checks the two required child views and builds a
 * FrameImageItemBinding over a FrameLayout root, naming the first missing view in a
 * NullPointerException. onViewInitialized only attaches an AwardItemClickListener to the image.
 * The presenter is an empty anonymous BasePresenter.
 */
package com.android.youzhuan.v2.dialog.home;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.FrameImageItemBinding;
import com.app.core.ui.dialog.listener.AwardItemClickListener;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class RedPacketGetDialog extends BaseDialogFragment {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated detached; the root must be a FrameLayout for the cast when the binding is
        // built.
        View root = inflater.inflate(R.layout.dialog_redpacket_get, null, false);
        // missingId is set before each lookup so the message names btn_get or layout_redpacket,
        // whichever is found null first.
        int missingId = R.id.btn_get;
        ImageView getButton = (ImageView) root.findViewById(R.id.btn_get);
        if (getButton != null) {
            missingId = R.id.layout_redpacket;
            LinearLayout redPacketLayout = (LinearLayout) root.findViewById(R.id.layout_redpacket);
            if (redPacketLayout != null) {
                return new FrameImageItemBinding((FrameLayout) root, getButton, redPacketLayout);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){};
    }

    @Override
    public void onViewInitialized() {
        ((FrameImageItemBinding)getBinding()).image.setOnClickListener(new AwardItemClickListener(this));
    }

    /**
     * Both lifecycle overrides only delegate to super; unlike RedPacketDialog, no animation is
     * started or cleared here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static final int DEFAULT_FLAG = 0;

}
