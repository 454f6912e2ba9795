package sdk.config.data.impl;

import android.os.Environment;
import android.os.StatFs;

import sdk.log.file.LogFileStatus;

import java.io.File;

/** Settings the SDK's file logger reads. */
public final class ConfigManager {

    private ConfigManager() {
    }

    public static final class RequestParams {

        private RequestParams() {
        }

        /**
         * The external storage's space: its root, total bytes as the limit and bytes in use. Null
         * when external storage is not mounted or cannot be read.
         */
        public static LogFileStatus getStatus() {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            File root = Environment.getExternalStorageDirectory();
            try {
                StatFs statFs = new StatFs(root.getPath());
                LogFileStatus status = new LogFileStatus();
                status.file = root;
                status.limitBytes = statFs.getTotalBytes();
                status.usedBytes = statFs.getTotalBytes() - statFs.getAvailableBytes();
                return status;
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
