package cn.jpush.android.download;

import com.android.youzhuan.application.YouzhuanApplication;

import cn.jpush.android.ad.HashUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * One package download: what to fetch (downloadUrl), for which push message, and how far it got.
 * state: 1 waiting, 2 connecting, 3 running, 4 paused, 6 canceled, 7 finished, 8 error. Two entries
 * are the same download when their URLs are equal.
 */
public class DownloadEntry {
    public String messageId;
    public String appName;
    public String appIcon;
    public String packageName;
    public String downloadUrl;
    public boolean swipeCancel;
    /** Whether a broken download may continue from where it stopped (the server must accept ranges too). */
    public boolean resumable;
    public boolean acceptRanges;
    public int state;
    public int progress;
    public int downloadedBytes;
    public int fileSize;
    public long installTime;

    /** The finished package: the app's files folder, "download/<md5 of the URL>.apk". */
    public String getFilePath() {
        File dir = new File(YouzhuanApplication.instance.getFilesDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, HashUtils.md5(downloadUrl) + ".apk").getAbsolutePath();
    }

    /** Where the package is kept while it downloads: the same file. */
    public String getCachePath() {
        return getFilePath();
    }

    /** Forgets the progress so the next start downloads from the beginning. */
    public void reset() {
        downloadedBytes = 0;
        progress = 0;
        File file = new File(getFilePath());
        if (file.exists()) {
            file.delete();
        }
    }

    public String toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("message_id", messageId);
            json.put("app_name", appName);
            json.put("app_icon", appIcon);
            json.put("app_pkg_name", packageName);
            json.put("download_url", downloadUrl);
            json.put("swipe_cancel", swipeCancel);
            json.put("use_range", resumable);
            json.put("accept_ranges", acceptRanges);
            json.put("download_status", state);
            json.put("progress", progress);
            json.put("downloaded_bytes", downloadedBytes);
            json.put("file_size", fileSize);
            json.put("install_time", installTime);
            return json.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** The entry toJson wrote, or null when text is not such JSON. */
    public static DownloadEntry fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            DownloadEntry entry = new DownloadEntry();
            entry.messageId = json.optString("message_id", null);
            entry.appName = json.optString("app_name", null);
            entry.appIcon = json.optString("app_icon", null);
            entry.packageName = json.optString("app_pkg_name", null);
            entry.downloadUrl = json.optString("download_url", null);
            entry.swipeCancel = json.optBoolean("swipe_cancel");
            entry.resumable = json.optBoolean("use_range");
            entry.acceptRanges = json.optBoolean("accept_ranges");
            entry.state = json.optInt("download_status");
            entry.progress = json.optInt("progress");
            entry.downloadedBytes = json.optInt("downloaded_bytes");
            entry.fileSize = json.optInt("file_size");
            entry.installTime = json.optLong("install_time");
            return entry;
        } catch (Exception e) {
            return null;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadEntry && downloadUrl != null && downloadUrl.equals(((DownloadEntry) o).downloadUrl);
    }

    @Override
    public int hashCode() {
        return downloadUrl == null ? 0 : downloadUrl.hashCode();
    }

    public static class Builder {
        private final DownloadEntry entry = new DownloadEntry();

        public Builder messageId(String messageId) {
            entry.messageId = messageId;
            return this;
        }

        public Builder appIcon(String appIcon) {
            entry.appIcon = appIcon;
            return this;
        }

        public Builder appName(String appName) {
            entry.appName = appName;
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            entry.downloadUrl = downloadUrl;
            return this;
        }

        public Builder packageName(String packageName) {
            entry.packageName = packageName;
            return this;
        }

        public Builder useRange(boolean useRange) {
            entry.resumable = useRange;
            return this;
        }

        public Builder status(int status) {
            entry.state = status;
            return this;
        }

        public Builder swipeCancel(boolean swipeCancel) {
            entry.swipeCancel = swipeCancel;
            return this;
        }

        public DownloadEntry build() {
            return entry;
        }
    }
}
