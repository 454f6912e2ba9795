/*
 * Streams an HTTP response body into a file in 2048-byte chunks and reports progress, success or
 * failure to an optional listener. Percentages are computed only when the server gives a positive
 * content length; otherwise one 100 and a success follow the end of the stream. An IOException
 * whose message mentions "cancel" becomes error 20006, and any other becomes 20000. Both streams
 * are closed in finally, and close failures are also reported as 20000.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Downloads a file and saves it to disk, reporting progress.
 */
public class FileDownloadCallback extends MQHttpClient.DownloadCallback {
    public final MQHttpClient client;
    public final File file;
    public final ChatListeners.DownloadProgressListener progressListener;

    public FileDownloadCallback( MQHttpClient network, File destFile,
                                 ChatListeners.DownloadProgressListener listener) {
        // DownloadCallback is an inner class of MQHttpClient, so the super call must be
        // qualified with the enclosing instance.
        network.super(null);
        this.client = network;
        this.file = destFile;
        this.progressListener = listener;
    }

    @Override
    public void onResponse(JSONObject json, Response response) {
        File f = file;
            ChatListeners.DownloadProgressListener listener = progressListener;
            byte[] buffer = new byte[2048];
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();
                long total = response.body().contentLength();
                fos = new FileOutputStream(f);
                long current = 0;
                int read;
                while ((read = is.read(buffer)) != -1) {
                    current += read;
                    fos.write(buffer, 0, read);
                    if (listener != null && total > 0) {
                        // Float division keeps the fraction before scaling: 1024 of 4096 bytes
                        // gives 0.25 * 100 = 25. The cast truncates, so 100 appears only once
                        // current reaches total.
                        int progress = (int) ((1.0f * current / total) * 100);
                        listener.onProgress(progress);
                        // With a known length, success fires inside the loop as the last chunk
                        // lands, before the flush below.
                        if (progress == 100) {
                            listener.onSuccess();
                        }
                    }
                }
                fos.flush();
                // An unknown length, such as -1, skips all reporting in the loop, so completion is
                // reported here after the whole body is written.
                if (listener != null && total <= 0) {
                    listener.onProgress(100);
                    listener.onSuccess();
                }
            } catch (IOException e) {
                if (listener != null) {
                    // Cancellation is recognised only by the exception text, ignoring case; an
                    // exception without a message counts as a plain failure.
                    if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().toLowerCase().contains("cancel")) {
                        listener.onError(20006, "download is cancel");
                    } else {
                        listener.onError(20000, "download file failed");
                    }
                }
            } finally {
                // Each stream has its own try, so a failure while closing the input still lets the
                // file stream be closed.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(20000, "download file failed");
                    }
                }
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(20000, "download file failed");
                    }
                }
            }
        }
    }
