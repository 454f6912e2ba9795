/*
 * Runs a deferred callback for the web view screen only while that screen is not destroyed, so
 * work posted to a handler does not act on a torn-down activity. Any exception the callback throws
 * is logged and swallowed instead of reaching the handler.
 */
package app.webview.share;

import android.util.Log;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.v2.activity.common.WebViewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbackRunnable implements Runnable {
    public final WebViewActivity activity;
    public final Function0 callback;

    @Override
    public final void run() {
        BaseActivity this$0 = this.activity;
        Function0 callback = this.callback;
        int i = WebViewActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // A destroyed activity skips the callback entirely; nothing is queued to retry later.
        if (!this$0.destroyed) {
            try {
                callback.invoke();
            } catch (Exception e) {
                Log.e("ActivityCallbackRunnable", "Deferred callback failed", e);
            }
        }
    }

    public ActivityCallbackRunnable(WebViewActivity webViewActivity, Function0 action) {
        this.activity = webViewActivity;
        this.callback = action;
    }
}
