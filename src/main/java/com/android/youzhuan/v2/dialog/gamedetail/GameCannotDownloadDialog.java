/*
 * Shows a fixed dialog inflated from a layout holding a top frame, a title, content text and a
 * confirm button. Its only wiring is a click that dismisses it. createBinding checks every
 * required view before building the binding. The presenter is an empty anonymous subclass tied to
 * this dialog.
 */
package com.android.youzhuan.v2.dialog.gamedetail;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.FrameBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

public final class GameCannotDownloadDialog extends BaseDialogFragment {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_cannot_download, null, false);
        // missingId is set to each ID just before that view is looked up, so a failed lookup names
        // the right view. For example, if tv_confirm is absent, missingId holds R.id.tv_confirm
        // when the throw is reached.
        int missingId = R.id.layout_top;
        FrameLayout layoutTop = (FrameLayout) view.findViewById(R.id.layout_top);
        if (layoutTop != null) {
            missingId = R.id.tv_confirm;
            TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
            if (tvConfirm != null) {
                missingId = R.id.tv_content2;
                TextView tvContent2 = (TextView) view.findViewById(R.id.tv_content2);
                if (tvContent2 != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                    if (tvTitle != null) {
                        // Casting the root to FrameLayout requires the layout's root element to be
                        // a FrameLayout.
                        FrameBinding inflate = new FrameBinding((FrameLayout) view, layoutTop, tvConfirm, tvContent2, tvTitle);
                        return inflate;
                    }
                }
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
        ((FrameBinding) getBinding()).tabText.setOnClickListener(view -> dismissAllowingStateLoss());
    }
}
