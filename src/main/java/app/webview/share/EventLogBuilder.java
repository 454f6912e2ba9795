/*
 * Loads the page's share image as a bitmap through Glide, writes it to the given file as JPEG at
 * quality 90, and then shares the title, content, link and the saved file's path. If the image
 * fails to load, the share still goes ahead with the image URL in place of a local path. invoke
 * returns Unit at once, and the share itself happens later in the Glide target's callbacks.
 */
package app.webview.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cyratra.utils.BitmapSaver;

import com.android.youzhuan.application.YouzhuanApplication;
import com.android.youzhuan.v2.activity.common.WebViewActivity;
import com.app.core.utils.ShareHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The QQ share with an image, launched in the page's lifecycle scope: loads the share image, saves it to the given
 * cache file and shares title, text, link and the saved image.
 */
public final class EventLogBuilder implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WebViewActivity activity;
    public final File file;

    public EventLogBuilder(WebViewActivity activity, File file, Continuation<?> completion) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // cleared if the activity goes away first.
        Glide.with(activity).asBitmap().load(activity.getShareImageUrl()).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The file is written before share runs, so the path handed on points at the fresh
                // image.
                BitmapSaver.saveBitmap(resource, file, Bitmap.CompressFormat.JPEG, 90, false);
                share(file.getAbsolutePath());
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Falling back to the remote URL means a failed load still ends in a share, just
                // without a local file.
                share(activity.getShareImageUrl());
            }

            // Nothing keeps the bitmap after onResourceReady, so there is nothing to release here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return Unit.INSTANCE;
    }

    private void share(String image) {
        // A null or empty title falls back to the app name; content and link are passed on
        // unchanged.
        String title = TextUtils.isEmpty(activity.getShareTitle()) ? YouzhuanApplication.APP_NAME : activity.getShareTitle();
        ShareHelper.share(activity, title, activity.getShareContent(), activity.getShareUrl(), image);
    }
}
