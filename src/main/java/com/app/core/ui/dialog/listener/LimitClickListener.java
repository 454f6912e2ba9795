package com.app.core.ui.dialog.listener;

import android.view.View;

import app.data.model.DataResponse;
import app.sync.util.CommonUtils;

import com.android.youzhuan.v2.dialog.home.LimitShowDialog;

/**
 * The go button of the limited-time show dialog: closes it and opens the popup's page.
 */
public final class LimitClickListener implements View.OnClickListener {

    public final LimitShowDialog dialog;
    public final DataResponse response;

    public LimitClickListener(LimitShowDialog dialog, DataResponse response) {
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CommonUtils.parseRouteUrl(view.getContext(), response.getData().getPopup_url());
    }
}
