/*
 * Downloads an HTTP resource, or one byte range of it, into a local file on the thread that runs
 * download(), retrying failed attempts and reporting chunks and outcomes to a DownloadListener
 * tagged with this thread's index. pause(), resume(), cancel() and cancelByError() are meant for
 * other threads: they only set volatile flags, which the read loop checks after each chunk.
 * cancel() and cancelByError() also interrupt the runner thread. The state field records the
 * phase, and isConnecting() and isPaused() read it, so the owning task can decide which control
 * call applies.
 */
package cn.jpush.android.download;

import cn.jpush.android.ad.BaseRunnable;
import cn.jpush.android.ad.IoUtils;
import cn.jpush.android.helper.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends BaseRunnable {
    private static final String TAG = "InAppDownloadThread";

    private final String url;
    /**
     * Sent as the end of the Range header, so it only matters when useRange is true.
     */
    private final int endPos;
    /**
     * Range requests are used only when the entry is resumable and the server accepts ranges;
     * otherwise every attempt restarts the file from byte 0.
     */
    private final boolean useRange;
    private String cachePath;
    private String filePath;

    private int index;
    /**
     * These flags are written by the control methods on other threads and read by the download
     * loop, hence volatile.
     */
    private volatile boolean paused;
    private volatile boolean canceled;
    private volatile boolean errored;
    private DownloadListener listener;
    /**
     * Set when download() starts, so that cancel() and cancelByError() can interrupt it, for
     * example to wake the 30 ms pause sleep or the 5 s retry sleep.
     */
    private volatile Thread runner;

    /**
     * Holds the start offset passed to the constructor; download() uses it only as the initial
     * startPos when ranges are enabled.
     */
    private int downloadedBytes;
    // 3 running, 4 paused, 6 canceled, 7 finished, 8 error
    private int state;



    public DownloadThread(DownloadEntry info, int index,
                           int startPos, int endPos,
                           DownloadListener listener) {
        super();
        this.tag = TAG;
        url = info.downloadUrl;
        this.index = index;
        this.downloadedBytes = startPos;
        this.endPos = endPos;

        cachePath = info.getCachePath();
        filePath = info.getFilePath();
        this.listener = listener;
        useRange = info.resumable && info.acceptRanges;
    }



    public interface DownloadListener {
        void onDownloadCompleted(int index);

        void onProgressChanged(int index, int downloadSize, boolean update);

        void onDownloadPaused(int index);

        void onDownloadCanceled(int index);

        void onDownloadTryAgain(int index);

        void onDownloadError(int index, String errorText);


    }

    @Override
    public void download() {
        // Must be set before any control call can interrupt; until then cancel() only sets its
        // flag.
        runner = Thread.currentThread();
        // Bytes reached by a failed non-range attempt, so later attempts can mark progress as not
        // new until they pass this mark again.
        int preFinishBytes = 0;
        // For example, with useRange and a start offset of 4096, the first request asks for
        // bytes=4096-endPos and the file is written from offset 4096.
        int startPos = useRange ? downloadedBytes : 0;
        int tryCount = 0;
        // One pass per attempt; the loop ends only through a return on completion, server error,
        // cancel or pause, or when the retry limit is reached.
        while (true) {
            try {
                File file = new File(filePath);
                state = 3;
                HttpURLConnection conn = null;
                RandomAccessFile raf = null;
                InputStream inputStream = null;

                try {
                    Logger.d(TAG, "start downloadUrl: " + url);
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // Asking for an uncompressed body keeps received bytes equal to file bytes, so
                    // byte counts and range offsets line up.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    if (useRange) {
                        conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
                        Logger.v(TAG, "use range download, startPos: " + startPos + ", endPos: " + endPos);
                    }

                    conn.connect();
                    // In "rwd" mode, each write to the file content is written to storage before
                    // write() returns.
                    raf = new RandomAccessFile(file, "rwd");
                    raf.seek(useRange ? startPos : 0);
                    int code = conn.getResponseCode();
                    conn.getContentLength();
                    // A 206 response means the server honored the Range, so writing continues at
                    // startPos.
                    if (code == HttpURLConnection.HTTP_PARTIAL) {
                        byte[] buffer = new byte[10240];
                        inputStream = conn.getInputStream();
                        int readBytes;
                        while ((readBytes = inputStream.read(buffer)) != -1) {
                            // Cancel and cancelByError are handled alike here: the partial file is
                            // deleted and both are reported through onDownloadCanceled.
                            if (canceled || errored) {
                                Logger.w(TAG, "user interrupt apk download task");
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (listener != null) {
                                    listener.onDownloadCanceled(index);
                                }
                                return;
                            }
                            raf.write(buffer, 0, readBytes);
                            // Advancing startPos lets a failed attempt resume from the last
                            // written byte when ranges are used.
                            startPos += readBytes;
                            if (listener != null) {
                                listener.onProgressChanged(index, readBytes, true);
                            }
                            // wait while paused, until canceled or stopped by error, so resume
                            // finds this thread alive
                            while (paused) {
                                // The wait polls every 30 ms. An interrupt is caught and polling
                                // continues, so only resume, cancel or error ends the wait.
                                state = 4;
                                try {
                                    Thread.sleep(30);
                                    if (canceled || errored) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (code == HttpURLConnection.HTTP_OK) {
                        // A 200 response carries the whole body even if a Range was sent, so the
                        // file and the counter restart at 0.
                        raf.seek(0);
                        startPos = 0;
                        byte[] buffer = new byte[10240];
                        inputStream = conn.getInputStream();
                        int readBytes;
                        while ((readBytes = inputStream.read(buffer)) != -1) {
                            if (canceled || errored) {
                                Logger.w(TAG, "user interrupt apk download task");
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (listener != null) {
                                    listener.onDownloadCanceled(index);
                                }
                                return;
                            }
                            raf.write(buffer, 0, readBytes);
                            startPos += readBytes;
                            // The first attempt always reports update=true. On a retry, for
                            // example after a first attempt reached 50000 bytes and failed, chunks
                            // stay update=false until startPos is back at 50000.
                            boolean update = (tryCount <= 0 ||
                                    startPos >= preFinishBytes);
                            if(listener != null){
                                listener.onProgressChanged(index, readBytes, update);
                            }
                            // wait while paused, until canceled or stopped by error
                            while (paused) {
                                state = 4;
                                try {
                                    Thread.sleep(30);
                                    if (canceled || errored) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Any status other than 200 or 206 ends the thread without retrying.
                        Logger.w(TAG, "download with server error, code: " + code);
                        state = 8;
                        if (listener != null) {
                            listener.onDownloadError(index, "server error:" + code);
                        }
                        return;
                    }

                    // Reached when the stream ends, with the flags checked in this order. Only the
                    // completed branch returns; the other three fall through to the retry logic
                    // below.
                    if(paused) {
                        Logger.d(TAG, "download thread -> pause");
                        state = 4;
                        if (listener != null) {
                            listener.onDownloadPaused(index);
                        }
                    }
                    else if(canceled) {
                        Logger.d(TAG, "download thread -> cancel");
                        state = 6;
                        if (listener != null) {
                            listener.onDownloadCanceled(index);
                        }
                    }
                    else if (errored) {
                        Logger.d(TAG, "download thread -> error");
                        state = 8;
                        if (listener != null) {
                            listener.onDownloadError(index, "cancel manually by error");
                        }
                    }
                    else{
                        Logger.d(TAG, "download thread -> completed");
                        state = 7;
                        if(listener != null){
                            listener.onDownloadCompleted(index);
                        }
                        return;
                    }
                } catch (Throwable e) {
                    Logger.w(TAG, "download apk, url: " + url + " failed, " + e.getMessage());
                    if (!useRange && file.exists()) {
                        file.delete();
                        preFinishBytes = startPos;
                        startPos = 0;
                    }
                    if(paused) {
                        Logger.w(TAG, "user pause download task");
                        state = 4;
                        if (listener != null) {
                            listener.onDownloadPaused(index);
                        }
                        return;
                    }
                    else if(canceled) {
                        Logger.w(TAG, "user cancel download task");
                        state = 6;
                        if (listener != null) {
                            listener.onDownloadCanceled(index);
                        }
                        return;
                    }
                } finally {
                    // Runs on every exit from the attempt, including the returns, so each attempt
                    // closes its own connection, stream and file.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (inputStream != null) {
                        IoUtils.closeQuietly((Closeable) inputStream);
                    }
                    if (raf != null) {
                        IoUtils.closeQuietly(raf);
                    }
                }
            } catch (Exception e) {
                // Catches what escapes the inner handlers, such as a failure while closing in the
                // finally block, so the attempt counts as failed instead of ending the thread.
                Logger.d(TAG, "http client execute error:" + e.getMessage());
            } catch (AssertionError e) {
                Logger.e(TAG, "Catch AssertionError to avoid http close crash - " + e.toString());
            }

            // tryCount is checked before it is incremented, so there are at most six attempts: the
            // first plus five retries, 5 s apart.
            if (tryCount >= 5) {
                Logger.w(TAG, "try times: " + tryCount + " download apk failed.");
                state = 8;
                if (listener != null) {
                    listener.onDownloadError(index, "try " + tryCount + " times steal failed");
                }
                return;
            }
            tryCount++;
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The listener is told before each new attempt, so it can adjust its counters before
            // bytes arrive again.
            if (listener != null) {
                listener.onDownloadTryAgain(index);
            }
        }

    }


    /**
     * Only sets the flag; it takes effect after the next chunk is written.
     */
    public void pause() {
        Logger.d(TAG, "[pause], index: " + index);
        paused = true;
    }

    public void resume() {
        Logger.d(TAG, "[resume], index: " + index);
        paused = false;
    }

    /**
     * Besides the flag, the interrupt can cut short a sleep in the pause wait or the retry wait.
     */
    public void cancel() {
        Logger.d(TAG, "[cancel], index: " + index);
        canceled = true;
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }


    /**
     * State 3 is set at the start of every attempt and stays through the retry wait.
     */
    public boolean isConnecting() {
        return state == 3;
    }

    public boolean isPaused() {
        return state == 4;
    }

    /**
     * Like cancel(), but sets the error flag so that the end-of-stream check reports an error.
     */
    public void cancelByError() {
        Logger.d(TAG, "[cancelByError], index: " + index);
        errored = true;
        Thread t = runner;
        if (t != null) {
            t.interrupt();
        }
    }
}
