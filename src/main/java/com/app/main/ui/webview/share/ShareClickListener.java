package com.app.main.ui.webview.share;

import android.view.View;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

/**
 * The web page's share button: opens the share sheet (WeChat, QQ and QZone) for what the page
 * set up to share.
 */
public final class ShareClickListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public ShareClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WebViewActivity.Companion.showShareDialog(activity, true, true, null);
    }
}
