/*
 * Decodes the string stored in fileName as base64 image data on the task executor. The decoded
 * bitmap goes to a ShareBitmapCallback, which saves it under the name held in imageUrl.
 */
package app.webview.share;

import app.lib.task.executor.TaskExecutor;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareBase64Action extends Lambda<Unit> implements Function0<Unit> {
    public final WebViewActivity activity;
    public final String fileName;
    public final String imageUrl;

    @Override
    public Unit invoke() {
        WebViewActivity activity = this.activity;
        String str = this.fileName;
        ShareBitmapCallback shareBitmapCallback = new ShareBitmapCallback(activity, this.imageUrl);
        int i = WebViewActivity.DEFAULT_INT;
        activity.getClass();
        // The chain runs Base64ImageDecoder, then ShareBitmapCallback, then SaveBitmapTask. A
        // string that does not decode to an image stops at the decoder's toast.
        TaskExecutor.execute(new Base64ImageDecoder(str, shareBitmapCallback));
        return Unit.INSTANCE;
    }

    public ShareBase64Action(WebViewActivity webViewActivity, String str, String str2) {
        super(0);
        this.activity = webViewActivity;
        this.fileName = str;
        this.imageUrl = str2;
    }
}
