/*
 * ImageCallback listener for sharing. On success it posts a SharePlatformRunnable with the
 * returned path and the stored platform to the main looper. On error it shows a toast through the
 * main-thread toast helper.
 */
package app.webview.share;

import app.cyratra.utils.ImageCallback;

import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import app.sync.util.CommonUtils;

public final class ShareImageCallback implements ImageCallback.Callback {
    public final WebViewActivity activity;
    public final WebViewActivity.Companion.SharePlatform callback;

    @Override
    public void onSuccess(String str) {
        WebViewActivity activity = this.activity;
        WebViewActivity.Companion.SharePlatform platform = this.callback;
        int i = WebViewActivity.DEFAULT_INT;
        activity.getClass();
        // Posting to the main looper keeps the share on the UI thread, whatever thread reported
        // success.
        new Handler(Looper.getMainLooper()).post(new SharePlatformRunnable(platform, activity, str));
    }

    public ShareImageCallback(WebViewActivity webViewActivity, WebViewActivity.Companion.SharePlatform sharePlatform) {
        this.activity = webViewActivity;
        this.callback = sharePlatform;
    }

    @Override
    public void onError() {
        CommonUtils.showToastOnMain("生成分享图片失败");
    }
}
