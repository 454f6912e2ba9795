package app.cyratra.utils;

import android.content.Context;
import android.view.View;

import java.io.File;

import app.ui.binding.OrderDetailBinding2;

/**
 * The progress area of the update dialog: a tap after a failed download starts it again.
 */
public final class ViewDownloadListener implements View.OnClickListener {
    public final OrderDetailBinding2 binding;
    public final Context context;
    public final String downloadUrl;

    public ViewDownloadListener(OrderDetailBinding2 binding, Context context, String downloadUrl) {
        this.binding = binding;
        this.context = context;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        File file = new File(DownloadUtil.INSTANCE.getApkPath(context, downloadUrl));
        InstallClickListener.startDownload(binding, context, downloadUrl, file);
    }
}
