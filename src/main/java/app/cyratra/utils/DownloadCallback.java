/*
 * Download listener that mirrors progress into an order-detail view binding and, once the download
 * succeeds, swaps the visible views and hands the file at the stored path to the APK installer.
 * Each event is first forwarded to the matching CommonUtils hook, and errors surface only as a
 * toast of the message.
 */
package app.cyratra.utils;

import app.sync.util.CommonUtils;
import app.ui.activitystack.Logger2;
import app.ui.binding.OrderDetailBinding2;

import android.content.Context;
import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements DownloadUtil.DownloadCallback {
    public final Context context;

    public final String filePath;
    public final OrderDetailBinding2 viewHolder;

    public DownloadCallback(OrderDetailBinding2 viewHolder, Context context, String filePath) {
        this.viewHolder = viewHolder;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onStart() {
        Logger2.logInfo("DownloadCallback onStart");
    }

    @Override
    public void onProgress(int progress) {
        CommonUtils.onDownloadProgress(this, progress);

        // Progress is shown as plain text next to the bar, so 42 becomes "42%".
        viewHolder.tvCommit.setText(progress + "%");
        viewHolder.progressBar.setProgress(progress);
    }

    @Override
    public void onSuccess(String result) {
        Intrinsics.checkNotNullParameter(result, "result");

        CommonUtils.onDownloadSuccess(this, result);

        viewHolder.tvTotal.setVisibility(View.VISIBLE);
        viewHolder.main.setVisibility(View.GONE);
        // The APK is opened from the path given at construction, not from the result string.
        CommonUtils.installApk(this.context, new File(this.filePath));
        // Clearing this static reference detaches the finished download from UpdateDialogHelper.
        UpdateDialogHelper.currentDownload = null;
    }

    @Override
    public void onError(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        CommonUtils.onDownloadError(this, message, throwable);

        CommonUtils.showToast(message);
    }
}
