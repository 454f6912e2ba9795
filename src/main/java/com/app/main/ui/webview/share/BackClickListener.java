package com.app.main.ui.webview.share;

import android.view.View;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

/**
 * The web page's back button: goes back in the page history, or leaves the page at its start.
 */
public final class BackClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
