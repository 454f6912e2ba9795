/*
 * Drives the download of one DownloadEntry. If the size is unknown, a ConnectTask first reports
 * size and range support. If a finished file at the same path is already recorded in
 * InstallRecords, the download is skipped; otherwise a single DownloadThread is started on the
 * JCore executor. The task is the listener for both. Its synchronized DownloadThread callbacks
 * record each thread's outcome in states and change the shared entry only once every thread has
 * reached a compatible state. Every change goes out through notifyUpdate as a Handler message
 * carrying the entry itself. The public pause, resume and cancel methods forward to whichever of
 * the connect task and the threads are active.
 */
package cn.jpush.android.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.ad.HashUtils;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.TaskReporter;

import java.io.File;
import java.util.LinkedHashMap;

public class InAppDownloadTask implements ConnectTask.ConnectListener, DownloadThread.DownloadListener {
    private static final String TAG = "InAppDownloadTask";
    private final DownloadEntry info;
    private final Handler handler;

    /**
     * These flags are only read in onConnectFailed, to tell a requested stop from a real
     * connection failure.
     */
    private volatile boolean paused = false;
    private volatile boolean canceled = false;
    /**
     * Stays null when the entry already had a size and the length request was skipped.
     */
    private ConnectTask connectTask;
    /**
     * Always created with length 1 and stays null until the download starts, which is why the
     * control methods check it for null.
     */
    private DownloadThread[] threads;
    // per-thread states: 4 paused, 6 canceled, 7 finished, 8 error
    private int[] states;

    private Context context;

    /**
     * Throttles progress handling to at most one computation per second.
     */
    private long lastUpdateTime = 0;



    public InAppDownloadTask(Context context, DownloadEntry info, Handler handler){
        this.info = info;
        this.handler = handler;
        this.context = context;
    }

    /**
     * msg.obj is the entry object itself, so the receiver sees later changes to it. The 10 ms
     * sleep blocks the caller, often a download thread holding this object's lock. Any failure,
     * including a null handler, is only logged.
     */
    private void notifyUpdate(DownloadEntry info, int what) {
        try{
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = info;
            handler.sendMessage(msg);
            Thread.sleep(10);
        } catch (Throwable e){
            Logger.w(TAG, "[notifyUpdate] error, " + e.getMessage());
        }
    }

    /**
     * Returns true only if the entry's file exists, its length equals fileSize, and the install
     * record stored under the MD5 of the URL points to the same path. Any exception gives false.
     */
    private boolean checkApkDownloadAlready(DownloadEntry entry) {
        try {
            if (entry == null) {
                return false;
            }
            String entryFilePath = entry.getFilePath();
            File file = new File(entryFilePath);

            if (file.exists() && file.length() == entry.fileSize) {

                String keyURL = HashUtils.md5(entry.downloadUrl);

                LinkedHashMap<String, DownloadEntry> installRecords = InstallRecords.load(context);
                DownloadEntry installDownloadEntry = installRecords.get(keyURL);

                if (installDownloadEntry != null) {
                    Logger.d(TAG, "[checkApkDownloadAlready] keyURL(md5): " + keyURL
                            + ", cacheDownloadPath: " + installDownloadEntry.getFilePath());

                    return entryFilePath.equals(installDownloadEntry.getFilePath());
                }
            }

        } catch (Throwable e) {
            Logger.w(TAG, "[checkApkDownloadAlready] error, " + e.getMessage());
        }
        return false;
    }

    private void startSingleThreadDownload() {
        try {
            info.state = 3;
            notifyUpdate(info, 1);

            threads = new DownloadThread[1];
            // The thread is given the bytes already counted as its start and fileSize as its range
            // end.
            threads[0] = new DownloadThread(info, 0, info.downloadedBytes, info.fileSize, this);
            // Every slot starts at 0, a value that none of the callbacks treat as finished.
            states = new int[1];
            // Submitted only after states exists, since the callbacks index into it.
            JCoreHelper.futureExecutor(context, threads[0]);

            TaskReporter.report(info.messageId, 1239, context);
        } catch (Throwable e) {
            Logger.w(TAG, "[startSingleThreadDownload] download failed, " + e.getMessage());
        }
    }

    private void startDownload() {
        try {
            // check local apk file download already and is exist
            boolean alreadyDownload = checkApkDownloadAlready(info);
            // An existing matching file ends the task at once, marked finished at 100% without
            // starting a thread.
            if (alreadyDownload) {
                info.state = 7;
                info.progress = 100;

                TaskReporter.report(info.messageId, 1264, context);
                notifyUpdate(info, 9);
                Logger.d(TAG, "apk file download already, use install directory, path: " + info.getFilePath());
                return;
            }

            startSingleThreadDownload();

        } catch (Throwable e) {
            Logger.w(TAG, "[startDownload] error, " + e.getMessage());
        }
    }

    public void start() {
        try {
            // A known size skips the length request; otherwise ConnectTask reports back through
            // onConnectSuccess or onConnectFailed.
            if(info.fileSize > 0) {
                Logger.d(TAG, "no need to request content length!");
                startDownload();
            } else {
                Logger.d(TAG, "start download, first to get download file length");
                info.state = 2;
                notifyUpdate(info, 6);
                connectTask = new ConnectTask(info.downloadUrl, this);

                JCoreHelper.futureExecutor(context, connectTask);
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[start] download start error, " + e.getMessage());
        }
    }

    @Override
    public synchronized void onDownloadCompleted(int index) {
        Logger.d(TAG, "download completed");

        try {
            states[index] = 7;
            for (int i = 0; i < states.length; i++) {
                if (states[i] != 7) {
                    return;
                }
            }

            // downloadedBytes is the sum of onProgressChanged deltas. For example, 999000 counted
            // against a fileSize of 1000000 resets the entry and reports an error. With a size of
            // 0 or less the check is skipped.
            if (info.fileSize > 0 && info.downloadedBytes != info.fileSize) {
                info.state = 8;
                // size mismatch, reset the entry
                info.reset();
                notifyUpdate(info, 5);
                Logger.w(TAG, "download completed, file is error, reset it");
                TaskReporter.report(info.messageId, 1244, context);

            } else {
                info.state = 7;
                info.progress = 100;
                notifyUpdate(info, 4);
                TaskReporter.report(info.messageId, 1245, context);

                Logger.d(TAG, "download completed, file is ok");

                LinkedHashMap<String, DownloadEntry> installRecords = InstallRecords.load(context);
                String url = info.downloadUrl;
                String keyURL = HashUtils.md5(url);

                // A record is only added if none exists for this URL, so an earlier record with
                // another path is kept.
                if (!installRecords.containsKey(keyURL)) {
                    installRecords.put(keyURL, info);
                    InstallRecords.save(context, installRecords);
                }


            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "[onDownloadCompleted] error, " + throwable.getMessage());
        }
    }

    @Override
    public synchronized void onProgressChanged(int index, int downloadBytes, boolean update) {

        try {
            info.downloadedBytes += downloadBytes;
            long currentTimeMillis = System.currentTimeMillis();
            if( (currentTimeMillis - lastUpdateTime) > 1000) {
                lastUpdateTime = currentTimeMillis;
                // The long multiply avoids int overflow above about 21 MB; for example, 250000 of
                // 1000000 gives 25. A zero fileSize throws and is only logged.
                info.progress = (int) (info.downloadedBytes * 100l / info.fileSize);
                if(info.progress % 20 == 0) {
                    Logger.i(TAG, "download progress update, progress: " + downloadBytes + ", percent: " + info.progress + ", update: " + update);
                }
                // With update false, the clock still advances but no message is sent for this
                // second.
                if(update) {
                    notifyUpdate(info, 2);
                }
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "[onProgressChanged] error, " + throwable.getMessage());
        }
    }

    @Override
    public synchronized void onDownloadError(int index, String errorText) {
        Logger.w(TAG, "[onDownloadError] error:" + errorText);
        try {
            states[index] = 8;

            for (int i = 0; i < states.length; i++) {
                if (states[i] != 7 &&
                        states[i] != 8) {

                    // don't deal unless this is the last task
                    threads[i].cancelByError();
                    return;
                }
            }

            info.state = 8;
            notifyUpdate(info, 5);
            TaskReporter.report(info.messageId, 1244, context);

        } catch (Throwable throwable) {
            Logger.w(TAG, "[onDownloadError] process error: " + throwable.getMessage());
        }
    }

    @Override
    public void onConnectFailed(String errorText) {
        try {
            if(paused || canceled) {
                info.state = paused? 4 : 6;
                notifyUpdate(info, 7);
                Logger.d(TAG, "user pause or cancel download, isPause: " + paused + ", isCanceled: " + canceled);
            } else {
                info.state = 8;
                notifyUpdate(info, 5);
                Logger.w(TAG, "connect failed, error: " + errorText);
            }
            TaskReporter.report(info.messageId, 1260, context);

        } catch (Throwable e) {
            Logger.w(TAG, "[onConnectFailed] error, " + e.getMessage());
        }
    }

    @Override
    public void onConnectSuccess(boolean acceptRanges, int files) {

        Logger.d(TAG, "connect success, start download, fileSize: " + files);
        try {
            TaskReporter.report(info.messageId, 1261, context);
            info.fileSize = files;
            info.acceptRanges = acceptRanges;
            startDownload();
        } catch (Throwable e) {
            Logger.w(TAG, "[onConnectSuccess] error, " + e.getMessage());
        }

    }



    /**
     * Only threads in state 3 are paused. info.state changes at once, but the paused message is
     * sent only when onDownloadPaused sees every thread paused or finished.
     */
    public void pause() {
        try {
            paused = true;
            if (connectTask != null && connectTask.isConnecting()) {
                connectTask.cancel();
            }

            if (threads != null && threads.length > 0) {
                for (DownloadThread thread : threads) {
                    if (thread != null && thread.isConnecting()) {
                        thread.pause();
                        info.state = 4;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[pause] pause download failed, " + e.getMessage());
        }
    }

    @Override
    public synchronized void onDownloadPaused(int index) {
        try {
            states[index] = 4;
            for (int i = 0; i < states.length; i++) {
                if (states[i] != 7 &&
                        states[i] != 4) {

                    return;
                }
            }

            Logger.i(TAG, "download pause, index: " + index);
            info.state = 4;
            notifyUpdate(info, 3);
        } catch (Throwable throwable) {
            Logger.w(TAG, "[onDownloadPaused] error, " + throwable.getMessage());
        }
    }

    /**
     * Only threads whose state is 4 are resumed; a running length request is canceled here as
     * well.
     */
    public void resume() {
        try {
            paused = false;

            if (connectTask != null && connectTask.isConnecting()) {
                connectTask.cancel();
            }

            if (threads != null && threads.length > 0) {
                for (DownloadThread thread : threads) {
                    if (thread != null && thread.isPaused()) {
                        thread.resume();
                        info.state = 3;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[resume] resume download failed, " + e.getMessage());
        }
    }

    @Override
    public synchronized void onDownloadCanceled(int index) {
        try {
            states[index] = 6;
            for (int i = 0; i < states.length; i++) {
                if (states[i] != 7 &&
                        states[i] != 6) {

                    return;
                }
            }

            Logger.i(TAG, "download cancel, index: " + index);
            info.state = 6;
            info.reset();
            notifyUpdate(info, 7);

            TaskReporter.report(info.messageId, 1243, context);
        } catch (Throwable throwable) {
            Logger.w(TAG, "[onDownloadCanceled] error, " + throwable.getMessage());
        }
    }

    /**
     * Only threads in state 3 receive the cancel; paused threads are left waiting.
     */
    public void cancel() {
        try {
            canceled = true;

            if (connectTask != null && connectTask.isConnecting()) {
                connectTask.cancel();
            }

            if (threads != null && threads.length > 0) {
                for (DownloadThread thread : threads) {
                    if (thread != null && thread.isConnecting()) {
                        thread.cancel();
                        info.state = 6;
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(TAG, "[cancel] cancel download failed, " + e.getMessage());
        }
    }


    @Override
    public synchronized void onDownloadTryAgain(int index) {
        try {
            states[index] = 6;
            for (int i = 0; i < states.length; i++) {
                if (states[i] != 7 &&
                        states[i] != 6) {

                    return;
                }
            }

            Logger.i(TAG, "connect error, try download again, index: " + index);
            info.state = 3;
            boolean resumeDownload = info.acceptRanges && info.resumable;
            if (resumeDownload) {
                notifyUpdate(info, 2);
            } else {
                info.reset();
            }
        } catch (Throwable throwable) {
            Logger.w(TAG, "[onDownloadTryAgain] error, " + throwable.getMessage());
        }
    }
}
