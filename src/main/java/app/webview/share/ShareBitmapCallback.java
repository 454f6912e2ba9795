/*
 * Takes a bitmap, such as one from Base64ImageDecoder via ShareBase64Action, and queues a
 * SaveBitmapTask on the task executor. The task gets the stored file name and the activity's
 * context.
 */
package app.webview.share;

import app.lib.task.executor.TaskExecutor;
import app.cyratra.utils.SaveBitmapTask;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareBitmapCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final WebViewActivity activity;
    public final String fileName;

    @Override
    public Unit invoke(Bitmap bitmap) {
        // A null bitmap throws here; Base64ImageDecoder only calls back with a non-null bitmap.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Context context = this.activity.getContext();
        String str = this.fileName;
        TaskExecutor.execute(new SaveBitmapTask(str, bitmap, context));
        return Unit.INSTANCE;
    }

    public ShareBitmapCallback(WebViewActivity webViewActivity, String str) {
        super(1);
        this.activity = webViewActivity;
        this.fileName = str;
    }
}
