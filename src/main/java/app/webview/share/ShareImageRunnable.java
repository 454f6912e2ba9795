/*
 * Starts a share from the web view screen. Without the image flag, or with no share image URL, it
 * calls ShareHelper directly with the title, content, link and image URL. Otherwise it launches an
 * EventLogBuilder block on the IO dispatcher with a new timestamped JPEG file in the cache
 * directory.
 */
package app.webview.share;

import com.rxjava.rxlife.RxLifeScope;
import app.net.http.AdConstants;
import app.cyratra.utils.CacheDirUtil;
import com.app.core.utils.ShareHelper;

import android.text.TextUtils;

import androidx.lifecycle.RxLifeKt;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.WebViewActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ShareImageRunnable implements Runnable {
    public final boolean withImage;
    public final WebViewActivity activity;

    @Override
    public final void run() {
        boolean z = this.withImage;
        WebViewActivity this$0 = this.activity;
        int i = WebViewActivity.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!z || TextUtils.isEmpty(this$0.getShareImageUrl())) {
            String str = this$0.getShareTitle();
            // An empty title falls back to the application name.
            if (TextUtils.isEmpty(str)) {
                str = YouzhuanApplication.APP_NAME;
            }
            ShareHelper.share(this$0, str, this$0.getShareContent(), this$0.getShareUrl(), this$0.getShareImageUrl());
            return;
        }
        // The millisecond timestamp gives each share its own name, share<millis>.jpg, so earlier
        // files are not overwritten.
        File file = new File(CacheDirUtil.getDir(this$0.getContext()), new StringBuilder("share").append(System.currentTimeMillis()).append(".jpg").toString());
        RxLifeScope.launch$default(RxLifeKt.getRxLifeScope(this$0), new EventLogBuilder(this$0, file, null), AdConstants.IO_DISPATCHER, null, null, 12);
    }

    public ShareImageRunnable(boolean z, WebViewActivity webViewActivity) {
        this.withImage = z;
        this.activity = webViewActivity;
    }
}
