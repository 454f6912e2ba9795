/*
 * Click handler for the WeChat entry in a share dialog. If the caller supplied a callback, that
 * callback receives the WeChat platform. Otherwise the handler checks that WeChat is installed,
 * marks the activity as awaiting a share return and posts a WechatShareRunnable to the main
 * looper. The dialog is dismissed afterwards, whichever branch runs.
 */
package app.webview.share;

import app.cyratra.utils.WxApiHolder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity.Companion.SharePlatform;

import app.sync.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WechatShareClickListener implements View.OnClickListener {
    public final Function1<WebViewActivity.Companion.SharePlatform, Unit> callback;
    public final WebViewActivity activity;
    /**
     * Forwarded unchanged to WechatShareRunnable.
     */
    public final boolean forceOpen;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1<WebViewActivity.Companion.SharePlatform, Unit> callback = this.callback;
        WebViewActivity activity = this.activity;
        boolean z = this.forceOpen;
        AppCompatDialog display = (AppCompatDialog) this.dialog;
        int i = WebViewActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(display, "$dialog");
        if (callback != null) {
            callback.invoke(SharePlatform.WECHAT);
        } else {
            try {
                // getWxApi and the install check sit inside the try block, so any exception they
                // raise is printed and the dialog still closes.
                if (!WxApiHolder.getWxApi().isWXAppInstalled()) {
                    CommonUtils.showToast("您还未安装微信客户端");
                } else {
                    // The pending flag is set before posting, so it is already true when the
                    // runnable runs.
                    activity.setShareBackPending(true);
                    new Handler(Looper.getMainLooper()).post(new WechatShareRunnable(activity, z));
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        display.dismiss();
    }

    public WechatShareClickListener(Function1<WebViewActivity.Companion.SharePlatform, Unit> callable, WebViewActivity webViewActivity, boolean z, AlertDialog alertDialog) {
        this.callback = callable;
        this.activity = webViewActivity;
        this.forceOpen = z;
        this.dialog = alertDialog;
    }
}
