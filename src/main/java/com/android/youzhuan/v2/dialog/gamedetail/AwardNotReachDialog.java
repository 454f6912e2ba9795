/*
 * Shows the tip text passed in the "desc" argument in a dialog with centred text, a visible close
 * icon and a confirm button, with the cancel button hidden. The base dialog obtains the binding
 * from createBinding and the presenter from createPresenter. onViewInitialized then fills the
 * text, adjusts the views, and makes both the close icon and the confirm button dismiss the
 * dialog.
 */
package com.android.youzhuan.v2.dialog.gamedetail;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.TipDialogBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class AwardNotReachDialog extends BaseDialogFragment {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        TipDialogBinding inflate = TipDialogBinding.inflate(layoutInflater);
        return inflate;
    }

    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this) {};
    }

    @Override
    public void onViewInitialized() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("package_name");
        }
        Bundle arguments2 = getArguments();
        String string = null;
        if (arguments2 != null) {
            string = arguments2.getString("desc");
        }
        String str2 = string;
        // A missing bundle or key becomes an empty string, so the text view is never given null.
        if (str2 == null) {
            str2 = "";
        }
        ((TipDialogBinding) getBinding()).contentText.setText(str2);
        TextView textView = ((TipDialogBinding) getBinding()).contentText;
        // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
        textView.setGravity(17);
        TextView textView2 = ((TipDialogBinding) getBinding()).tvCancel;
        // 8 is View.GONE, which takes the cancel button out of the layout. The 0 used next is
        // View.VISIBLE and shows the close icon.
        textView2.setVisibility(8);
        ImageView imageView = ((TipDialogBinding) getBinding()).closeIcon;
        imageView.setVisibility(0);
        ((TipDialogBinding) getBinding()).closeIcon.setOnClickListener(view -> dismiss());
        ((TipDialogBinding) getBinding()).confirmText.setOnClickListener(view -> dismiss());
    }
}
