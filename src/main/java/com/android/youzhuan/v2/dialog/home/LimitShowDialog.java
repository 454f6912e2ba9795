/*
 * Shows a limit popup whose image and click targets come from a JSON argument. createBinding
 * inflates the layout and checks five required child views, naming the first absent one in a
 * NullPointerException. onViewInitialized parses "limit_web" into a DataResponse, always wires the
 * close view and, when a response exists, loads the popup image and hands the response to two
 * click listeners. Each access casts getBinding() to ToolbarBinding.
 */
package com.android.youzhuan.v2.dialog.home;

import ui.base.dialog.BaseDialogFragment;
import ui.base.dialog.DialogView;
import app.ui.binding.ToolbarBinding;
import app.data.model.DataResponse;
import com.app.core.ui.dialog.listener.LimitShowCloseClickListener;
import com.app.core.ui.dialog.listener.LimitClickListener;
import com.app.core.ui.dialog.listener.PopupClickListener;
import com.google.gson.Gson;
import com.zw.youpai.R;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BasePresenter;
import com.bumptech.glide.Glide;

public final class LimitShowDialog extends BaseDialogFragment {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated detached; the root must be a LinearLayout for the cast when the binding is
        // built.
        View root = inflater.inflate(R.layout.dialog_limit_show, null, false);
        // missingId always names the view being looked up, so the failure message points at the
        // first null lookup in the order iv_bg, iv_close, iv_ok, ll_pop, rl_limit.
        int missingId = R.id.iv_bg;
        ImageView backgroundView = (ImageView) root.findViewById(R.id.iv_bg);
        if (backgroundView != null) {
            missingId = R.id.iv_close;
            ImageView closeView = (ImageView) root.findViewById(R.id.iv_close);
            if (closeView != null) {
                missingId = R.id.iv_ok;
                ImageView okView = (ImageView) root.findViewById(R.id.iv_ok);
                if (okView != null) {
                    missingId = R.id.ll_pop;
                    LinearLayout popLayout = (LinearLayout) root.findViewById(R.id.ll_pop);
                    if (popLayout != null) {
                        missingId = R.id.rl_limit;
                        RelativeLayout limitLayout = (RelativeLayout) root.findViewById(R.id.rl_limit);
                        if (limitLayout != null) {
                            return new ToolbarBinding((LinearLayout) root, backgroundView, closeView, okView, popLayout, limitLayout);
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
        return new BasePresenter<DialogView>(this) {
        };
    }

    @Override
    public void onViewInitialized() {
        Gson gson = new Gson();
        Bundle bundle = getArguments();
        // A missing bundle or key passes null to Gson, which returns null, leaving only the close
        // listener active.
        DataResponse response = gson.fromJson(bundle == null ? null : bundle.getString("limit_web"), DataResponse.class);
        ((ToolbarBinding) getBinding()).imageSearch.setOnClickListener(new LimitShowCloseClickListener(this));
        if (response != null) {
            // The image load depends on popup_img being set, but both click listeners are attached
            // whenever a response exists, even with no image.
            if (response.getData().getPopup_img() != null) {
                Glide.with(((ToolbarBinding) getBinding()).imageAvta).
                        load(response.getData().getPopup_img())
                        .into(((ToolbarBinding) getBinding()).imageAvta);
            }
            ((ToolbarBinding) getBinding()).layoutAll.setOnClickListener(new PopupClickListener(this, response));
            ((ToolbarBinding) getBinding()).imageSetting.setOnClickListener(new LimitClickListener(this, response));
        }
    }

    public static final int DEFAULT_FLAG = 0;

}
