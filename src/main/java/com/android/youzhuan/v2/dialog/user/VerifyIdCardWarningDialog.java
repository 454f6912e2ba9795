/*
 * Shows a warning that asks the user to verify an identity card, with cancel and verify actions.
 * createBinding inflates the dialog_subscribe_tip layout into an InfoCardBinding of eight views.
 * onViewInitialized hides two of them, puts the message argument into another, relabels two texts,
 * and attaches a dismiss listener and a confirm listener, each built with this dialog. A separate
 * View.OnClickListener can be stored through setConfirmListener.
 */
package com.android.youzhuan.v2.dialog.user;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.InfoCardBinding;
import app.user.dialog.listener.ConfirmClickListener;
import app.user.dialog.listener.VerifyIdCardDismissListener;
import com.zw.youpai.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class VerifyIdCardWarningDialog extends BaseDialogFragment  {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until setConfirmListener is called; a later call replaces the earlier value.
     */
    public View.OnClickListener confirmListener;

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater,"inflater");
        View root = layoutInflater.inflate(R.layout.dialog_subscribe_tip, null, false);
        // Remembers the id that is looked up, so a missing view can be reported by name
        int missingId = R.id.iv_close;
        ImageView closeImage = (ImageView) root.findViewById(missingId);
        if(closeImage!=null){
            missingId = R.id.layout_content;
            ConstraintLayout contentLayout = (ConstraintLayout) root.findViewById(missingId);
            if(contentLayout!=null){
                missingId = R.id.layout_top;
                FrameLayout topLayout = (FrameLayout) root.findViewById(missingId);
                if(topLayout!=null){
                    missingId = R.id.tv_cancel;
                    TextView cancelText = (TextView) root.findViewById(missingId);
                    if(cancelText!=null){
                        missingId = R.id.tv_confirm;
                        TextView confirmText = (TextView) root.findViewById(missingId);
                        if(confirmText!=null){
                            missingId = R.id.tv_content;
                            TextView contentText = (TextView) root.findViewById(missingId);
                            if(contentText!=null){
                                missingId = R.id.tv_subtitle;
                                TextView subtitleText = (TextView) root.findViewById(missingId);
                                if(subtitleText!=null){
                                    missingId = R.id.tv_title;
                                    TextView titleText = (TextView) root.findViewById(missingId);
                                    if(titleText!=null){
                                        // The root is cast to LinearLayout, so the layout's
                                        // top-level view must be one.
                                        InfoCardBinding inflate = new InfoCardBinding((LinearLayout) root, closeImage,
                                                contentLayout, topLayout, cancelText, confirmText, contentText,
                                                subtitleText, titleText);
                                        Intrinsics.checkNotNullExpressionValue(inflate,"inflate(inflater)");
                                        return inflate;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){
        };
    }

    @Override
    public void onViewInitialized() {
        Bundle arguments = getArguments();
        // With no arguments or no message key, str is null, and setText then leaves dateText
        // empty.
        String str = arguments==null ?null :arguments.getString("message");
        InfoCardBinding binding = (InfoCardBinding) getBinding();
        // Visibility 8 is View.GONE, so frame and priceText take no space in the layout.
        binding.frame.setVisibility(8);
        binding.dateText.setText(str);
        binding.priceText.setVisibility(8);
        // titleText is labelled 取消 (cancel) and gets the dismiss listener below. subtitleText is
        // labelled 认证 (verify) and gets the confirm listener.
        binding.titleText.setText("取消");
        binding.subtitleText.setText("认证");
        binding.titleText.setOnClickListener(new VerifyIdCardDismissListener(this));
        binding.subtitleText.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Replaces any listener stored before; passing null clears it.
     */
    public final void setConfirmListener(View.OnClickListener onClickListener) {
        this.confirmListener = onClickListener;
    }
}
