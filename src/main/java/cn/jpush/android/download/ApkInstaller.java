/*
 * Starts the system package installer for a downloaded file. It uses a content URI from the app's
 * FileProvider and falls back to a plain file URI when the provider does not cover the file.
 */
package cn.jpush.android.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import cn.jpush.android.helper.Logger;

import java.io.File;

/** Hands a downloaded package to the system installer. */
public final class ApkInstaller {
    private ApkInstaller() {
    }

    /** True when the installer was started for the file at path. */
    public static boolean install(Context context, String path) {
        File file = new File(path);
        if (context == null || !file.exists()) {
            return false;
        }
        try {
            Uri uri;
            try {
                // The authority is the package name plus ".fileprovider"; getUriForFile throws
                // IllegalArgumentException when the file lies outside the provider's paths.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (IllegalArgumentException e) {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets a context that is not an activity start the installer, and the read
            // grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return true;
        } catch (Throwable t) {
            Logger.w("ApkInstaller", "install " + path + " failed: " + t.getMessage());
            return false;
        }
    }
}
