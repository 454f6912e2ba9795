/*
 * Shows a red-packet dialog whose button pulses while the dialog is resumed. createBinding checks
 * the two required child views and builds a ConstraintBinding over a ConstraintLayout root.
 * onResume creates the scale animation once and starts it; onPause clears it from the view.
 * onViewInitialized records the "JUST_OPEN" argument in justOpen and wires the click listener.
 */
package com.android.youzhuan.v2.dialog.home;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ConstraintBinding;
import com.app.core.ui.dialog.listener.RedPacketClickListener;
import com.zw.youpai.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class RedPacketDialog extends BaseDialogFragment {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_redpacket, null, false);
        int missingId = R.id.btn_get;
        ImageView getButton = (ImageView) root.findViewById(R.id.btn_get);
        if (getButton != null) {
            missingId = R.id.layout_redpacket;
            LinearLayout redPacketLayout = (LinearLayout) root.findViewById(R.id.layout_redpacket);
            if (redPacketLayout != null) {
                return new ConstraintBinding((ConstraintLayout) root, getButton, redPacketLayout);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onPause() {
        // The check skips clearing before any onResume has built the animation; clearing stops the
        // infinite pulse while the dialog is paused.
        if(animation != null){
            ((ConstraintBinding)getBinding()).imagePlay.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Endless pulsing scale around the view's center
        if(animation == null){
            // Scales both axes from 1.0 to 0.9 with the pivot at half the view's own width and
            // height. Each leg takes 600 ms and REVERSE plays it back, so one full pulse 1.0 to
            // 0.9 to 1.0 takes 1200 ms. The object is built once and reused on every resume.
            animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(600);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
        }
        ((ConstraintBinding)getBinding()).imagePlay.startAnimation(animation);
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){};
    }

    @Override
    public void onViewInitialized() {
        Bundle bundle = getArguments();
        // justOpen is false when there are no arguments or the key is absent.
        justOpen = bundle != null && bundle.getBoolean("JUST_OPEN", false);
        ((ConstraintBinding)getBinding()).imagePlay.setOnClickListener(new RedPacketClickListener(this));
    }

    /**
     * Holds no members; its constructor ignores the marker argument.
     */
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    /**
     * Null until the first onResume, and onPause reads it to decide whether to clear the
     * animation.
     */
    public ScaleAnimation animation;
    public boolean justOpen;


}
