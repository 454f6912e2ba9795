/*
 * Background task that turns a base64 string, with or without a data URI header, into a Bitmap and
 * hands it to the callback. A null string does nothing. When the bytes are not an image, a toast
 * is shown and the callback is not called. A failure reported to onFailure shows a save-failed
 * toast.
 */
package app.webview.share;

import app.lib.task.executor.TaskExecutor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import app.sync.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class Base64ImageDecoder extends TaskExecutor.Callback {
    public final String base64Data;
    public final Function1<Bitmap, Unit> callback;

    @Override
    public Object decodeImage() {
        byte[] decode;
        String str = this.base64Data;
        if (str != null) {
            // strip a data-URI prefix such as "data:image/png;base64,"
            if (StringsKt.contains(str, ",", false)) {
                // Keeps only the piece after the first comma, so "data:image/png;base64,AAAA"
                // becomes "AAAA".
                str = StringsKt.split(str, new String[]{","}, false, 0).get(1);
            }
            decode = Base64.decode(str, 2);
            // decodeByteArray returns null rather than throwing when the bytes are not a supported
            // image, and that null is what sends control to the else branch.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            if (bitmap != null) {
                Function1<Bitmap, Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke(bitmap);
                }
            } else {
                CommonUtils.showToast("解析图片信息失败");
            }
        }
        return null;
    }

    public Base64ImageDecoder(String base64Data, Function1<? super Bitmap, Unit> callback) {
        this.base64Data = base64Data;
        //noinspection unchecked
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public void onSuccess(Object obj) {
        String result = (String) obj;
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        CommonUtils.showToast("保存图片失败");
    }
}
