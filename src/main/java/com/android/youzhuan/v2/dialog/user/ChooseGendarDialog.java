/*
 * Lets the user pick a gender in a dialog. The caller's current choice arrives as an int argument
 * under the key gendar. onViewInitialized copies it into the public gender field, marks the
 * matching row selected, and attaches listeners to the close icon, both rows and the confirm text,
 * each built with this dialog. createBinding must have run first, since every step reads
 * getBinding() as a ProfileRowBinding.
 */
package com.android.youzhuan.v2.dialog.user;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ProfileRowBinding;
import app.user.dialog.listener.CloseGenderDialogListener;
import app.user.dialog.listener.GenderClickListener;
import app.user.dialog.listener.GenderSelectListener;
import app.user.dialog.listener.SubmitGenderListener;
import com.zw.youpai.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;

public final class ChooseGendarDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds -1 until onViewInitialized reads the argument. It stays -1 when there are no arguments
     * or no gendar key, and then neither row starts selected.
     */
    public int gender = -1;


    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater,"inflater");
        View root = layoutInflater.inflate(R.layout.dialog_choose_gendar, null, false);
        // Remembers the id that is looked up, so a missing view can be reported by name
        int missingId = R.id.iv_close;
        ImageView closeImage = (ImageView) root.findViewById(missingId);
        if(closeImage!=null){
            missingId = R.id.layout_content;
            ConstraintLayout contentLayout = (ConstraintLayout) root.findViewById(missingId);
            if(contentLayout!=null){
                missingId = R.id.layout_female;
                LinearLayout femaleLayout = (LinearLayout) root.findViewById(missingId);
                if(femaleLayout!=null){
                    missingId = R.id.layout_male;
                    LinearLayout maleLayout = (LinearLayout) root.findViewById(missingId);
                    if(maleLayout!=null){
                        missingId = R.id.tv_confirm;
                        TextView confirmText = (TextView) root.findViewById(missingId);
                        if(confirmText!=null){
                            missingId = R.id.tv_title;
                            TextView titleText = (TextView) root.findViewById(missingId);
                            if(titleText!=null){
                                // The root is cast to LinearLayout, so the layout's top-level view
                                // must be one.
                                ProfileRowBinding inflate = new ProfileRowBinding((LinearLayout) root, closeImage,
                                        contentLayout, femaleLayout, maleLayout, confirmText, titleText);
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
    public BasePresenter<DialogView> createPresenter() {
        return new BasePresenter<DialogView>(this){
        };
    }


    @Override
    public void onViewInitialized() {
        Bundle arguments = getArguments();
        // getInt returns the -1 default when the key is absent, so a missing value and an
        // unrecognised one such as 2 are treated alike.
        gender = arguments!=null?arguments.getInt("gendar",-1):-1;
        ((ProfileRowBinding) getBinding()).headIcon.setOnClickListener(new CloseGenderDialogListener(this));
        int i = gender;
        // 1 marks the male row (contentLayout) selected and 0 the female row (emptyView). Any
        // other value leaves both rows unselected.
        if(i==1){
            ((ProfileRowBinding) getBinding()).contentLayout.setSelected(true);
        }else if(i==0){
            ((ProfileRowBinding) getBinding()).emptyView.setSelected(true);
        }
        ((ProfileRowBinding) getBinding()).contentLayout.setOnClickListener(new GenderClickListener(this));
        ((ProfileRowBinding) getBinding()).emptyView.setOnClickListener(new GenderSelectListener(this));
        ((ProfileRowBinding) getBinding()).centerText.setOnClickListener(new SubmitGenderListener(this));
    }
}
