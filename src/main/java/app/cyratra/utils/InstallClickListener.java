package app.cyratra.utils;

import android.content.Context;
import android.view.View;

import com.rxjava.rxlife.RxLifeScope;

import java.io.File;

import app.sync.util.CommonUtils;
import app.ui.binding.OrderDetailBinding2;

/**
 * Update button of the update dialog: installs the new version when its package is already
 * downloaded, else starts the download and shows its progress in place of the button.
 */
public final class InstallClickListener implements View.OnClickListener {
    public final File file;
    public final Context context;
    public final OrderDetailBinding2 binding;
    public final String downloadUrl;

    public InstallClickListener(File file, Context context, OrderDetailBinding2 binding, String downloadUrl) {
        this.file = file;
        this.context = context;
        this.binding = binding;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(View view) {
        if (file.exists()) {
            CommonUtils.installApk(context, file);
            return;
        }
        binding.tvTotal.setVisibility(View.GONE);
        binding.main.setVisibility(View.VISIBLE);
        startDownload(binding, context, downloadUrl, file);
    }

    /** Starts the download unless one runs; its progress and end go to a DownloadCallback. */
    static void startDownload(OrderDetailBinding2 binding, Context context, String downloadUrl, File file) {
        if (UpdateDialogHelper.currentDownload != null) {
            return;
        }
        DownloadCallback callback = new DownloadCallback(binding, context, file.getAbsolutePath());
        UpdateDialogHelper.currentDownload = callback;
        DownloadUtil.INSTANCE.downloadWithScope(new RxLifeScope(), context, downloadUrl, callback);
    }
}
