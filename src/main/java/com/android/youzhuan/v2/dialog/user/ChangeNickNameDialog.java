/*
 * Shows a dialog for entering a new nickname. createBinding inflates the layout and collects its
 * six views into a FormBinding, failing with the missing view's resource name if any is absent.
 * onViewInitialized then asks for the soft keyboard to stay visible and attaches the close and
 * confirm listeners, each given this dialog.
 */
package com.android.youzhuan.v2.dialog.user;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.FormBinding;
import app.user.dialog.listener.CloseNickNameListener;
import com.app.main.ui.user.listener.ConfirmNickNameListener;
import com.zw.youpai.R;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class ChangeNickNameDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;


    @Override
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){
        };
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater,"inflater");
        View root = layoutInflater.inflate(R.layout.dialog_change_nickname, null, false);
        // Remembers the id that is looked up, so a missing view can be reported by name
        int missingId = R.id.et_nickname;
        EditText nicknameEdit = (EditText) root.findViewById(missingId);
        if(nicknameEdit!=null){
            missingId = R.id.iv_close;
            ImageView closeImage = (ImageView) root.findViewById(missingId);
            if(closeImage!=null){
                missingId = R.id.layout_content;
                ConstraintLayout contentLayout = (ConstraintLayout) root.findViewById(missingId);
                if(contentLayout!=null){
                    missingId = R.id.tv_confirm;
                    TextView confirmText = (TextView) root.findViewById(missingId);
                    if(confirmText!=null){
                        missingId = R.id.tv_content;
                        TextView contentText = (TextView) root.findViewById(missingId);
                        if(contentText!=null){
                            missingId = R.id.tv_title;
                            TextView titleText = (TextView) root.findViewById(missingId);
                            if(titleText!=null){
                                // The root is cast to LinearLayout, so the layout's top-level view
                                // must be one.
                                FormBinding inflate = new FormBinding((LinearLayout) root, nicknameEdit, closeImage,
                                        contentLayout, confirmText, contentText, titleText);
                                Intrinsics.checkNotNullExpressionValue(inflate,"inflate(inflater)");
                                return inflate;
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
    public void onViewInitialized() {
        Window window;
        Dialog dialog = getDialog();
        // Both getDialog() and its window can be null, so each is checked before use. Mode 5 is
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE, which shows the keyboard when the window gains focus.
        if(dialog!=null&&(window=dialog.getWindow())!=null){
            window.setSoftInputMode(5);
        }
        ((FormBinding) getBinding()).rightIcon.setOnClickListener(new CloseNickNameListener(this));
        ((FormBinding) getBinding()).hintText.setOnClickListener(new ConfirmNickNameListener(this));
    }
}
