package com.app.main.ui.webview.share;

import com.android.youzhuan.v2.activity.common.WebViewActivity;

import app.sync.util.CommonUtils;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Answer to the storage permission request of the web page: runs the pending action when it is
 * granted, and says why nothing happens when it is not.
 */
public final class StoragePermissionCallback implements Consumer<Boolean> {

    public final WebViewActivity activity;

    public final Function0<Unit> callback;

    public StoragePermissionCallback(WebViewActivity activity, Function0<Unit> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void accept(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            if (!activity.destroyed) {
                callback.invoke();
            }
        } else {
            CommonUtils.showToast("需要存储权限才能保存图片");
        }
    }
}
