/*
 * Fetches a URL on OkHttp's background dispatcher and streams the response body into a file under
 * the given directory, reporting the outcome through the callback. download builds and enqueues
 * the request; onResponse checks the status, creates the directory, copies the body in 4096-byte
 * chunks while timing reads and writes separately, and sends progress percentages to the manager's
 * load-finish callback. The failure length shows where things went wrong: -1 for a connection
 * error, 0 for a non-200 status, and the bytes written so far for an error while copying.
 */
package app.download;

import gamesdk.common.lang.text.StringBuilderHelper;
import app.game.misc.FirstPacketLoadCallback;

import android.util.Log;

import com.cmcm.cmgame.utils.FirstPacketManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    /**
     * Built once per downloader and shared by every download call made on it.
     */
    public final OkHttpClient httpClient;

    public interface DownloadCallback {
        /**
         * readTime and writeTime are wall-clock milliseconds spent inside read and write calls,
         * passed as decimal strings; length is the number of bytes written to the file.
         */
        void onDownloadComplete(File file, long length, String readTime, String writeTime);

        void onDownloadFailed(Exception exception, long length, String message);
    }

    public FileDownloader() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // A connect that takes too long ends in onFailure; a body read that stalls over 20 seconds
        // throws inside the copy loop and lands in its catch block.
        this.httpClient = builder.connectTimeout(10, timeUnit).readTimeout(20, timeUnit).build();
        OkHttpClient okHttpClient = this.httpClient;
        okHttpClient.retryOnConnectionFailure();
    }

    public void download(String url, final String directory, final String fileName, final DownloadCallback downloadCallback) {
        // Sending identity encoding stops OkHttp from transparently unzipping the body, so
        // contentLength matches the bytes written and the percentage below can reach 100.
        Request build = new Request.Builder().addHeader("Connection", "Keep-Alive").addHeader("Accept-Encoding", "identity").url(url).build();
        this.httpClient.newCall(build).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than 200, other 2xx codes included, is a failure with length 0;
                // the response is closed here because its body is never read.
                if (response.code() != 200) {
                    Log.e("gamesdk_DownloadUtil", StringBuilderHelper.builderOf("onResponse: code= ").append(response.code()).toString());
                    if (downloadCallback != null) {
                        Exception e = new Exception(response.message());
                        String str = StringBuilderHelper.builderOf("onResponse => CODE:").append(response.code()).toString();
                        ((FirstPacketLoadCallback) downloadCallback).onDownloadFailed(e, 0L, str);
                    }
                    response.close();
                    return;
                }
                File dir = new File(directory);
                if (!dir.exists() && !dir.mkdirs()) {
                    dir.createNewFile();
                }
                File file = new File(dir.getAbsolutePath(), fileName);
                // Bytes written so far; also reported when the download fails
                long totalBytes = 0;
                try (InputStream inputStream = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    byte[] bArr = new byte[4096];
                    // This is -1 when the server sends no length, and then no progress is
                    // reported.
                    long contentLength = response.body().contentLength();
                    // Holds the last reported percentage; starting at -1 makes the first real
                    // percentage count as a change.
                    int i = -1;
                    long readTime = 0;
                    long writeTime = 0;
                    long downloaded = 0;
                    while (true) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int read = inputStream.read(bArr);
                        readTime += System.currentTimeMillis() - currentTimeMillis;
                        // At end of stream the output is flushed before reporting, so the file is
                        // complete when the callback receives it.
                        if (read == -1) {
                            fileOutputStream.flush();
                            if (downloadCallback != null) {
                                ((FirstPacketLoadCallback) downloadCallback).onDownloadComplete(file, totalBytes, String.valueOf(readTime), String.valueOf(writeTime));
                            }
                            break;
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        fileOutputStream.write(bArr, 0, read);
                        writeTime += System.currentTimeMillis() - currentTimeMillis2;
                        long j3 = (long) read;
                        downloaded += j3;
                        totalBytes += j3;
                        // With contentLength 8192, the first 4096-byte chunk gives 4096*100/8192 =
                        // 50 and the second gives 100; the int cast drops any fraction.
                        int i2 = contentLength > 0 ? (int) (downloaded * 100.0f / contentLength) : i;
                        // Progress is only reported when the percentage changes
                        if (downloadCallback != null && i != i2) {
                            FirstPacketManager.OnLoadFinishCallback callback = ((FirstPacketLoadCallback) downloadCallback).manager.loadFinishCallback;
                            if (callback != null) {
                                callback.onProgress(i2);
                            }
                        } else {
                            i2 = i;
                        }
                        i = i2;
                    }
                } catch (Exception e) {
                    // Catches errors from reading or writing the body, such as a read timeout, and
                    // reports totalBytes as the count written before the error.
                    if (downloadCallback != null) {
                        String str2 = StringBuilderHelper.builderOf("onResponse => ERROR:").append(e.getMessage()).toString();
                        ((FirstPacketLoadCallback) downloadCallback).onDownloadFailed(e, totalBytes, str2);
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException iOException) {
                // Runs when no response arrived at all, for example on a connect failure.
                if (downloadCallback != null) {
                    String str = StringBuilderHelper.builderOf("onFailure => ERROR:").append(iOException.getMessage()).toString();
                    ((FirstPacketLoadCallback) downloadCallback).onDownloadFailed(iOException, -1L, str);
                }
            }
        });
    }
}
