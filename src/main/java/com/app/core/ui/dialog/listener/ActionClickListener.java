/*
 * Keeps the dialog and the home config it was built from; a click dismisses first, then routes to
 * the prompt's target.
 */
package com.app.core.ui.dialog.listener;

import android.view.View;

import app.data.model.HomeConfig;
import app.sync.util.CommonUtils;

import com.android.youzhuan.v2.dialog.home.LimitOpenDialog;

/**
 * Button of the limited-time open dialog: closes it and opens the prompt's target.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final LimitOpenDialog dialog;
    public final HomeConfig config;

    public ActionClickListener(LimitOpenDialog dialog, HomeConfig config) {
        this.dialog = dialog;
        this.config = config;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The config's prompt must be set, since its target is read without a null check.
        CommonUtils.parseRouteUrl(view.getContext(), config.getPrompt().getTarget());
    }
}
