/*
 * Shows download entries as notifications, one per URL. schedule stores the entry under its URL,
 * replacing any earlier one, and shows it. retry redraws each stored entry in the order its URL
 * was first scheduled. Entries in state 6, 7 or 8 are removed right after that redraw, so they are
 * never refreshed again. Both public methods are synchronized on the single instance, and show
 * runs inside them.
 */
package cn.jpush.android.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shows each download the service was told about in the notification bar: its progress while it
 * runs, then that it finished or failed. retry() shows each again, an ended one for the last time.
 */
public final class DownloadScheduler {
    private static final String CHANNEL = "jpush_download";
    private static volatile DownloadScheduler instance;

    private final Context context;
    /** The downloads shown, by URL. */
    private final Map<String, DownloadEntry> entries = new LinkedHashMap<>();

    private DownloadScheduler(Context context) {
        // The application context is kept when there is one, so the process-wide instance does not
        // hold on to an activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * The context of the first call creates the instance, and later callers' contexts are ignored.
     */
    public static DownloadScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadScheduler.class) {
                if (instance == null) {
                    instance = new DownloadScheduler(context);
                }
            }
        }
        return instance;
    }

    public synchronized void schedule(DownloadEntry entry) {
        if (entry == null || entry.downloadUrl == null) {
            return;
        }
        entries.put(entry.downloadUrl, entry);
        show(entry);
    }

    public synchronized void retry() {
        Iterator<DownloadEntry> iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            DownloadEntry entry = iterator.next();
            show(entry);
            // Removing through the iterator is what lets the loop drop ended entries without a
            // ConcurrentModificationException.
            if (entry.state == 7 || entry.state == 8 || entry.state == 6) {
                iterator.remove();
            }
        }
    }

    private void show(DownloadEntry entry) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // From API 26 a notification needs a channel. It is created once at low importance, so
        // progress updates make no sound.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        String title = entry.appName == null ? entry.downloadUrl : entry.appName;
        String text = entry.state == 7 ? "下载完成" : entry.state == 8 ? "下载失败" : entry.state == 6 ? "已取消"
                : entry.state == 4 ? "已暂停" : "正在下载 " + entry.progress + "%";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setOngoing(entry.state != 7 && entry.state != 8 && entry.state != 6);
        // Ended downloads get no progress bar, and while fileSize is 0 or less the bar is
        // indeterminate.
        if (entry.state != 7 && entry.state != 8 && entry.state != 6) {
            builder.setProgress(100, entry.progress, entry.fileSize <= 0);
        }
        // The URL's hash is the notification id, so each redraw replaces that download's earlier
        // notification instead of adding a new one.
        manager.notify(entry.downloadUrl.hashCode(), builder.build());
    }
}
