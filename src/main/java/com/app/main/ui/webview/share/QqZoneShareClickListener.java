package com.app.main.ui.webview.share;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity.Companion.SharePlatform;
import com.app.core.utils.ShareHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The QZone option of the web page's share sheet. A given callback takes over and hears QQ_ZONE;
 * otherwise the page's share (title, text, link) goes to QZone. The sheet closes either way.
 */
public final class QqZoneShareClickListener implements View.OnClickListener {

    public final Function1<WebViewActivity.Companion.SharePlatform, Unit> callback;

    public final WebViewActivity activity;

    public final AlertDialog dialog;

    public QqZoneShareClickListener(Function1<WebViewActivity.Companion.SharePlatform, Unit> callback,
                                    WebViewActivity activity, AlertDialog dialog) {
        this.callback = callback;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            callback.invoke(SharePlatform.QQ_ZONE);
        } else {
            String title = TextUtils.isEmpty(activity.getShareTitle())
                    ? YouzhuanApplication.APP_NAME : activity.getShareTitle();
            ShareHelper.share(activity, title, activity.getShareContent(), activity.getShareUrl(),
                    activity.getShareImageUrl());
        }
        dialog.dismiss();
    }
}
