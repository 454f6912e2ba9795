/*
 * Saves an image from a URL into the public Pictures directory. The URL, the target file and the
 * activity are passed to a FileCacheHelper block. That block is launched in the activity's
 * lifecycle scope on the IO dispatcher.
 */
package app.webview.share;

import com.rxjava.rxlife.RxLifeScope;
import app.net.http.AdConstants;

import android.os.Environment;

import androidx.lifecycle.RxLifeKt;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageToGalleryAction extends Lambda<Unit> implements Function0<Unit> {
    public final String fileName;
    public final WebViewActivity activity;
    public final String imageUrl;

    @Override
    public Unit invoke() {
        // stringPlus appends ".png", so a fileName of "poster" gives Pictures/poster.png and a
        // null name gives "null.png".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Intrinsics.stringPlus(fileName, ".png"));
        WebViewActivity activity = this.activity;
        activity.getClass();
        RxLifeScope.launch$default(RxLifeKt.getRxLifeScope(activity), new FileCacheHelper(imageUrl, file, this.activity, null), AdConstants.IO_DISPATCHER, null, null, 12);
        return Unit.INSTANCE;
    }

    public SaveImageToGalleryAction(String str, WebViewActivity webViewActivity, String str2) {
        super(0);
        this.fileName = str;
        this.activity = webViewActivity;
        this.imageUrl = str2;
    }
}
