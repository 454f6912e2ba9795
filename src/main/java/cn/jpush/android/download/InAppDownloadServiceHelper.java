/*
 * Queues and runs in-app APK downloads, installs finished files and tracks installs so they can be
 * reported. Commands arrive as bundles through handleStartCommand and go to enqueue, pause, resume
 * or cancel. A new task starts only while taskMap is empty, so at most one runs from that path and
 * the rest wait in waitQueue. Running tasks post results to a TaskHandler on a background looper,
 * which installs the APK, frees the slot and starts the next waiting entry. Install records are
 * keyed by the MD5 of the package name and persisted to a cache file, so a later package-installed
 * event can be matched within ten minutes.
 */
package cn.jpush.android.download;

import app.util.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.ad.CacheFiles;
import cn.jpush.android.ad.HashUtils;
import cn.jpush.android.ad.IoUtils;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.TaskReporter;
import cn.jpush.android.report.ActionReporter;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class InAppDownloadServiceHelper {
    private static final String TAG = "InAppDownloadServiceHelper";
    private Context context;
    private Handler handler;
    /**
     * Running tasks keyed by download URL; an entry counts as running exactly while its URL is a
     * key here.
     */
    private HashMap<String, InAppDownloadTask> taskMap;
    /**
     * Entries waiting for the running slot, in FIFO order; remove and contains match by
     * DownloadEntry.equals.
     */
    private LinkedBlockingQueue<DownloadEntry> waitQueue;
    private static volatile InAppDownloadServiceHelper instance;
    /**
     * Install records keyed by the MD5 of the package name, kept in insertion order and mirrored
     * to the cache file on every change.
     */
    private LinkedHashMap<String, DownloadEntry> installRecords;

    private InAppDownloadServiceHelper(Context context) {
        this.context = context;
        this.taskMap = new HashMap<>();
        this.waitQueue = new LinkedBlockingQueue<>();
        // Records are loaded once here, so entries that timed out while the process was gone stay
        // until checkInstallTimeouts or onApkInstalled meets them.
        this.installRecords = loadInstallRecords(context);

        try {
            HandlerThread handlerThread = new HandlerThread("jg_thread_data_watcher");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            // If the thread gives no looper, or creating it throws, task messages fall back to the
            // main looper.
            handler = new TaskHandler(looper == null ? Looper.getMainLooper() : looper);
        } catch (Throwable t) {
            Logger.w(TAG, StringUtils.newBuilder("create handler failed,error: ").append(t.getMessage()).toString());
            handler = new TaskHandler(Looper.getMainLooper());
        }
    }

    /**
     * Double-checked lazy singleton; only the context from the first call is kept, and later
     * contexts are ignored.
     */
    public static InAppDownloadServiceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (InAppDownloadServiceHelper.class) {
                if (instance == null) {
                    instance = new InAppDownloadServiceHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Starts the head of waitQueue only when nothing is running, so it never adds a second
     * concurrent task.
     */
    private void startNextWaitTask() {
        if (taskMap.size() == 0) {
            DownloadEntry waitTask = waitQueue.poll();
            if (waitTask != null) {
                Logger.d(TAG, StringUtils.newBuilder("start wait task, url: ").append(waitTask.downloadUrl).toString());
                startDownload(waitTask);
            }
        }
    }


    /**
     * A running task is cancelled and its slot handed to the next waiting entry; otherwise the
     * entry leaves the queue with state 6.
     */
    private void cancelDownload(DownloadEntry downloadEntry) {
        if (downloadEntry == null) {
            return;
        }
        try {
            String key = downloadEntry.downloadUrl;
            //取消准备下载
            InAppDownloadTask downloadTask = taskMap.remove(key);
            boolean cancelDownloading = false;
            if (downloadTask != null) {
                cancelDownloading = true;
                downloadTask.cancel();
                //开始下一个等待下载任务
                startNextWaitTask();
                Logger.d(TAG, "[cancelDownload]***Task Size:" + taskMap.size() + "***Waiting Queue:" + waitQueue.size());
            } else {
                cancelDownloading = false;
                //取消等待下载
                waitQueue.remove(downloadEntry);
                downloadEntry.state = 6;

                //如果没有下载任务，直接清除所有任务
                if (taskMap.size() == 0) {
                    Iterator<DownloadEntry> downloadEntryIterator = waitQueue.iterator();
                    while (downloadEntryIterator.hasNext()) {
                        downloadEntryIterator.next();
                        downloadEntryIterator.remove();
                    }
                }
                Logger.d(TAG, "[cancelDownload]***Task Size:" + taskMap.size() + "***Waiting Queue:" + waitQueue.size());
            }

            //报点
            if (!cancelDownloading) {
                TaskReporter.report(downloadEntry.messageId, 1243, context);
            }
        } catch (Throwable th) {
            StringUtils.logError(th, StringUtils.newBuilder("cancel download failed, "), TAG);
        }
    }

    /**
     * An entry with no running task goes back through enqueueDownload, so duplicate checks and the
     * one-slot rule still apply.
     */
    private void resumeDownload(DownloadEntry downloadEntry) {
        InAppDownloadTask downloadTask = taskMap.get(downloadEntry.downloadUrl);
        if (downloadTask != null) {
            downloadTask.resume();
        } else {
            enqueueDownload(downloadEntry);
        }
    }

    private void pauseDownload(DownloadEntry downloadEntry) {
        InAppDownloadTask downloadTask = taskMap.get(downloadEntry.downloadUrl);
        if (downloadTask != null) {
            downloadTask.pause();
        } else {
            // A paused entry that was only waiting leaves the queue with state 4; it returns only
            // through resumeDownload.
            waitQueue.remove(downloadEntry);
            downloadEntry.state = 4;
        }
    }

    private void enqueueDownload(DownloadEntry downloadEntry) {
        try {
            if (isDuplicateTask(downloadEntry)) {
                return;
            }
            // The entry is queued if a task is running or its state is already 1; only an idle
            // slot with a state other than 1 starts it now. Example: empty taskMap and state 0
            // starts the download, while one running task queues it with state 1.
            if (!(taskMap.size() < 1 && downloadEntry.state != 1)) {
                waitQueue.offer(downloadEntry);
                downloadEntry.state = 1;
                Logger.d(TAG, "task numb more max numb, new task wait to download, waitQueueSize: " + waitQueue.size());
            } else {
                startDownload(downloadEntry);
                //start task
            }

            // After a direct start taskMap holds one task, so the scheduler is told about the
            // entry; it is also told when the entry was queued behind a single running task.
            if (taskMap.size() <= 1) {
                DownloadScheduler.getInstance(context).schedule(downloadEntry);
            }
        } catch (Throwable e) {
            StringUtils.logError(e, StringUtils.newBuilder("add download to task queue error, "), TAG);
        }
    }

    /**
     * The task gets the shared handler, so its result messages reach TaskHandler; it is put in
     * taskMap before start so duplicate checks already see it.
     */
    private void startDownload(DownloadEntry downloadEntry) {
        InAppDownloadTask downloadTask = new InAppDownloadTask(context, downloadEntry, handler);
        taskMap.put(downloadEntry.downloadUrl, downloadTask);
        downloadTask.start();
    }

    /**
     * An entry counts as duplicate if its URL is running or an equal entry is already waiting.
     */
    private boolean isDuplicateTask(DownloadEntry downloadEntry) {
        InAppDownloadTask downloadTask = taskMap.get(downloadEntry.downloadUrl);
        if (downloadTask != null) {
            Logger.d(TAG, StringUtils.newBuilder("download task find the downloadUrl: ").append(downloadEntry.downloadUrl).toString());
            return true;
        }

        if (waitQueue.contains(downloadEntry)) {
            Logger.w(TAG, StringUtils.newBuilder("download queue find the same download task, url: ").append(downloadEntry.downloadUrl).toString());
            return true;
        }
        return false;
    }

    /**
     * Only an available Wi-Fi connection triggers work, and it starts a waiting entry only if
     * nothing is running; other network types are just logged.
     */
    public synchronized void onConnectivityChanged(Intent intent) {
        try {
            if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }

            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo == null || !networkInfo.isAvailable()) {
                Logger.d(TAG, "no network connect");
                return;
            }

            int nType = networkInfo.getType();
            Logger.d(TAG, "connect change, " + nType + "--" + networkInfo.getTypeName());
            if (nType == ConnectivityManager.TYPE_WIFI) {
                startNextWaitTask();
            }
        } catch (Throwable th) {
            StringUtils.logError(th, StringUtils.newBuilder("network state listen error, "), TAG);
        }
    }

    /**
     * Builds an entry from bundle extras, or returns null when the bundle is null, message_id or
     * download_url is empty, or parsing throws.
     */
    public static DownloadEntry parseEntry(Context context, Bundle bundle) {
        if (bundle != null) {
            DownloadEntry entry = null;
            try {
                String messageId = bundle.getString("message_id");
                String appName = bundle.getString("app_name");
                String appIcon = bundle.getString("app_icon");
                String packageName = bundle.getString("app_pkg_name");
                String downloadUrl = bundle.getString("download_url");
                boolean swipeCancel = bundle.getBoolean("swipe_cancel");
                boolean useRange = bundle.getBoolean("use_range");
                int status = bundle.getInt("download_status");

                if (!TextUtils.isEmpty(messageId) && !TextUtils.isEmpty(downloadUrl)) {
                    entry = DownloadEntry.builder().messageId(messageId).appIcon(appIcon).appName(appName)
                            .downloadUrl(downloadUrl).packageName(packageName).useRange(useRange).status(status).swipeCancel(swipeCancel).build();
                    Logger.d(TAG, "get Intent: parse download entry success: " + entry.toJson());
                }
            } catch (Throwable th) {
                StringUtils.logError(th, StringUtils.newBuilder("parse download entry from bundle failed, "), TAG);
                return null;
            }
            return entry;
        }
        return null;
    }


    /**
     * Dispatches on download_action; unknown actions are ignored.
     */
    public synchronized void handleStartCommand(Bundle bundle) {
        String exception = "";
        if (bundle != null) {
            try {
                String downloadAction = bundle.getString("download_action");
                DownloadEntry downloadEntry = parseEntry(context, bundle);
                if (downloadEntry != null && downloadAction != null) {
                    switch (downloadAction) {
                        case "download_add":
                            enqueueDownload(downloadEntry);
                            break;
                        case "download_pause":
                            pauseDownload(downloadEntry);
                            break;
                        case "download_resume":
                            resumeDownload(downloadEntry);
                            break;
                        case "download_cancel":
                            cancelDownload(downloadEntry);
                            break;
                        default:
                            break;
                    }
                    return;
                }
                // Reached when the entry could not be parsed or the action is missing; a parsed
                // entry with no action is also reported with its message id.
                Logger.w(TAG, "start command occur null, action: " + downloadAction + ", entry: " + downloadEntry);
                if (downloadEntry != null) {
                    //客户端上报
                    ActionReporter.report(context, "startCommand", downloadEntry.messageId);
                }
                return;
            } catch (Throwable th) {
                exception = StringUtils.newBuilder("[startCommand] service handle action failed, ").append(th.getMessage()).toString();
            }
        } else {
            exception = "[startCommand] bundle is null";
        }
        Logger.w(TAG, exception);
    }

    /**
     * Records an install by hand with the current time, so onApkInstalled can match this package
     * within the same ten-minute window as installs started by installApk.
     */
    public synchronized void saveInstallRecord(String messageId, String packageName) {
        try {
            Logger.d(TAG, "save install package info, messageId: " + messageId + ", md5PkgName: " + packageName);

            DownloadEntry downloadEntry = new DownloadEntry();
            downloadEntry.messageId = messageId;
            downloadEntry.packageName = packageName;
            downloadEntry.installTime = System.currentTimeMillis();
            String md5 = HashUtils.md5(packageName);
            if (!TextUtils.isEmpty(md5)) {
                this.installRecords.put(md5, downloadEntry);
                saveInstallRecords(this.context, this.installRecords);
            }
        } catch (Throwable t) {
            StringUtils.logError(t, StringUtils.newBuilder("[saveInstallPkgInfo] failed, err: "), TAG);
        }
    }

    /**
     * Called with the package name of an installed APK; only records started within the last
     * 600000 ms (ten minutes) are reported with 1247, removed, and have their downloaded file
     * deleted.
     */
    public synchronized void onApkInstalled(String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            String md5 = HashUtils.md5(packageName);
            if (TextUtils.isEmpty(md5)) {
                Logger.w(TAG, "packageName md5 is null, pkgName: " + packageName);
                return;
            }
            DownloadEntry downloadEntry = this.installRecords.get(md5);
            if (downloadEntry != null) {
                String messageId = downloadEntry.messageId;
                long installTime = downloadEntry.installTime;
                Logger.d(TAG, "new apk installed, installPkgName: " + packageName + ", messageId: " + messageId);
                // Older matching records are left in place here; checkInstallTimeouts removes them
                // and reports them with 1246.
                if (System.currentTimeMillis() - installTime <= 600000L) {
                    TaskReporter.report(messageId, 1247, this.context);
                    this.installRecords.remove(md5);

                    String path = downloadEntry.getFilePath();
                    if (!TextUtils.isEmpty(path)) {
                        File localFile = new File(path);
                        if ((localFile.exists())) {
                            localFile.delete();
                            Logger.d(TAG, "p: " + packageName + " installed, d cache, path: " + path);
                        }
                    }
                    // Saved after the file delete so the persisted map no longer holds the matched
                    // record.
                    saveInstallRecords(this.context, installRecords);
                }
            }
        } catch (Throwable th) {
            StringUtils.logError(th,
                    StringUtils.concat("[onApkInstalledCallback] install apk packageName: ", packageName,
                            " success, report failed, "), TAG);
        }
    }

    /**
     * Static bridges that let other code in the package call this helper's private install and
     * finish steps or read its context.
     */
    public static void runInstallFor(InAppDownloadServiceHelper helper, Context context, DownloadEntry entry) {
        helper.installApk(context, entry);
    }

    public static boolean finishTaskFor(InAppDownloadServiceHelper helper, DownloadEntry entry) {
        return helper.finishTask(entry);
    }

    public static Context getContext(InAppDownloadServiceHelper helper) {
        return helper.context;
    }

    /**
     * Runs on the handler thread and gets each DownloadEntry as msg.obj from InAppDownloadTask.
     */
    public class TaskHandler extends Handler {

        public TaskHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                DownloadEntry entry = (DownloadEntry) msg.obj;
                boolean checked = true;
                switch (msg.what) {
                    // Codes 5 and 7 only free the slot; codes 4 and 9 install the file first and
                    // then free the slot.
                    case 5:
                    case 7:
                        checked = finishTask(entry);
                        break;
                    case 4:
                        installApk(context, entry);
                        checked = finishTask(entry);
                        break;
                    case 9:
                        installApk(context, entry);
                        checked = finishTask(entry);
                        break;
                    default:
                        break;
                }
                //提醒添加新的任务
                if (checked) {
                    DownloadScheduler.getInstance(context).schedule(entry);
                } else {
                    //尝试再次执行
                    DownloadScheduler.getInstance(context).retry();
                }
            } catch (Throwable th) {
                StringUtils.logError(th, StringUtils.newBuilder("handle notify action failed, "), TAG);
            }
        }
    }

    /**
     * Synchronized with the public entry points because it runs on the handler thread but changes
     * installRecords.
     */
    private synchronized void installApk(Context context, DownloadEntry entry) {
        boolean started = false;
        String msgId = "";
        try {
            if (context != null && entry != null) {
                msgId = entry.messageId;
                // Timed-out records are pruned before a new one is added, so the map does not grow
                // with installs that never completed.
                checkInstallTimeouts();
                File localFile = new File(entry.getFilePath());
                Logger.d(TAG, "start install apk, path: " + localFile.getAbsolutePath());
                started = ApkInstaller.install(context, localFile.getAbsolutePath());
                if (started) {
                    // installTime starts the ten-minute window that onApkInstalled checks.
                    entry.installTime = System.currentTimeMillis();
                    String savePkgMd5 = HashUtils.md5(entry.packageName);
                    if (!TextUtils.isEmpty(savePkgMd5)) {
                        installRecords.put(savePkgMd5, entry);
                        saveInstallRecords(context, installRecords);
                    }
                }
            }
        } catch (Throwable th) {
            StringUtils.logError(th, StringUtils.newBuilder("install apk error, "), TAG);
        }

        // msgId stays empty when context or entry is null, so nothing is reported then; otherwise
        // 1255 means the installer started and 1246 means it did not.
        if (!TextUtils.isEmpty(msgId)) {
            TaskReporter.report(msgId, started ? 1255 : 1246, this.context);
        }
    }

    /**
     * Rewrites the whole cache file from the map as one JSON object of md5 key to entry JSON;
     * nothing is written when the cache file cannot be obtained.
     */
    private static void saveInstallRecords(Context context, LinkedHashMap<String, DownloadEntry> list) {
        try {
            File cacheFile = CacheFiles.getFile(context, "pkg.cfg.cache");
            if (cacheFile != null) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, DownloadEntry> item : list.entrySet()) {
                    DownloadEntry entry = item.getValue();
                    String key = item.getKey();
                    jsonObject.put(key, new JSONObject(entry.toJson()));
                }
                Logger.d(TAG, "[saveInstallPkgInfo] install-pkg config info: " + jsonObject.toString());
                CacheFiles.writeString(cacheFile.getAbsolutePath(), jsonObject.toString());
            }
        } catch (Throwable th) {
            StringUtils.logError(th, StringUtils.newBuilder("save install-pkg config to file failed. error: "), TAG);
        }
    }


    /**
     * Returns an empty map for a null context or a missing file; if parsing throws, the entries
     * read before the failure are kept.
     */
    private static LinkedHashMap<String, DownloadEntry> loadInstallRecords(Context context) {
        LinkedHashMap<String, DownloadEntry> list = new LinkedHashMap<>();
        FileInputStream stream = null;
        if (context == null) {
            Logger.w(TAG, "unexcepted , context is null");
            return list;
        }
        String logInfo = "";
        try {
            File cacheFile = CacheFiles.getFile(context, "pkg.cfg.cache");
            if (cacheFile != null && cacheFile.exists()) {
                stream = new FileInputStream(cacheFile);
                byte[] bytes = IoUtils.readBytes(stream);
                String jsonString = new String(bytes);

                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keyItr = jsonObject.keys();
                while (keyItr.hasNext()) {
                    String key = keyItr.next();
                    // Stored keys are not trusted: each entry is re-keyed by hashing its
                    // packageName, and entries whose hash is empty are skipped.
                    DownloadEntry entry = DownloadEntry.fromJson(jsonObject.getJSONObject(key).toString());
                    if (entry != null) {
                        String savePkgMd5 = HashUtils.md5(entry.packageName);
                        if (!TextUtils.isEmpty(savePkgMd5)) {
                            list.put(savePkgMd5, entry);
                            logInfo += entry.toJson();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            Logger.w(TAG, "load install package info error:" + t.getMessage());
        } finally {
            IoUtils.close(stream);
        }
        StringUtils.logInfo("read pkg-info config: ", logInfo, TAG);
        return list;
    }

    /**
     * Drops every record older than 600000 ms, reports each with 1246, and rewrites the cache file
     * only if something was removed.
     */
    private void checkInstallTimeouts() {
        try {
            boolean needSave = false;
            Iterator<Map.Entry<String, DownloadEntry>> iterator = installRecords.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DownloadEntry> next = iterator.next();
                DownloadEntry value = next.getValue();
                if (value != null && System.currentTimeMillis() - value.installTime > 600000L) {
                    iterator.remove();
                    needSave = true;
                    TaskReporter.report(value.messageId, 1246, context);
                }

            }
            if (needSave) {
                saveInstallRecords(this.context, installRecords);
            }
        } catch (Throwable t) {
            StringUtils.logError(t, StringUtils.newBuilder("check timeout install task failed, "), TAG);
        }
    }

    /**
     * Frees the finished entry's URL slot and starts the next waiting entry; it returns true only
     * when one was started, which TaskHandler uses to choose between schedule and retry.
     */
    private synchronized boolean finishTask(DownloadEntry entry) {
        taskMap.remove(entry.downloadUrl);
        DownloadEntry waitEntry = waitQueue.poll();
        boolean ret = waitEntry != null;
        if (ret) {
            startDownload(waitEntry);
        }

        return ret;
    }


}
