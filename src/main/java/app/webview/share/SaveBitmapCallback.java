/*
 * Receives a decoded bitmap and writes it as a PNG into the app's cache directory. It then posts a
 * SharePlatformRunnable to the main looper, which shares that file on the stored platform.
 */
package app.webview.share;

import app.cyratra.utils.BitmapSaver;
import app.cyratra.utils.CacheDirUtil;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveBitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final WebViewActivity activity;
    public final WebViewActivity.Companion.SharePlatform callback;

    @Override
    public Unit invoke(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The file name is fixed, so each call overwrites the image saved by the previous one.
        File file = new File(CacheDirUtil.getDir(this.activity.getContext()), "imageB64.png");
        // The save runs on whatever thread invokes this callback; only the share step below is
        // moved to the main thread.
        BitmapSaver.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG, 80, false);
        String absolutePath = file.getAbsolutePath();
        WebViewActivity activity = this.activity;
        WebViewActivity.Companion.SharePlatform platform = this.callback;
        int i = WebViewActivity.DEFAULT_INT;
        activity.getClass();
        // The absolute path is handed over so the share step reads the file just written.
        new Handler(Looper.getMainLooper()).post(new SharePlatformRunnable(platform, activity, absolutePath));
        return Unit.INSTANCE;
    }

    public SaveBitmapCallback(WebViewActivity webViewActivity, WebViewActivity.Companion.SharePlatform sharePlatform) {
        super(1);
        this.activity = webViewActivity;
        this.callback = sharePlatform;
    }
}
