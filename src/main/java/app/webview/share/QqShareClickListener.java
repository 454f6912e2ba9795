/*
 * Click handler for the QQ entry in a share dialog. If the caller supplied a callback, that
 * callback receives the QQ platform. Otherwise a ShareImageRunnable is posted to the main looper
 * with the stored flag as its with-image switch. The dialog is dismissed after either branch.
 */
package app.webview.share;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity.Companion.SharePlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QqShareClickListener implements View.OnClickListener {
    public final Function1<WebViewActivity.Companion.SharePlatform, Unit> callback;
    /**
     * Passed to ShareImageRunnable as withImage. When true, an image share is tried if a share
     * image URL is set.
     */
    public final boolean flag;
    public final WebViewActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1<WebViewActivity.Companion.SharePlatform, Unit> callback = this.callback;
        WebViewActivity activity = this.activity;
        boolean z = this.flag;
        // The AlertDialog is cast to AppCompatDialog, its superclass, before dismiss is called.
        AppCompatDialog display = (AppCompatDialog) this.dialog;
        int i = WebViewActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(display, "$dialog");
        if (callback != null) {
            callback.invoke(SharePlatform.QQ);
        } else {
            // Posting instead of calling directly lets the share run after this click, including
            // the dismiss below, has finished.
            new Handler(Looper.getMainLooper()).post(new ShareImageRunnable(z, activity));
        }
        display.dismiss();
    }

    public QqShareClickListener(Function1<WebViewActivity.Companion.SharePlatform, Unit> callable, WebViewActivity webViewActivity, boolean z, AlertDialog alertDialog) {
        this.callback = callable;
        this.flag = z;
        this.activity = webViewActivity;
        this.dialog = alertDialog;
    }
}
