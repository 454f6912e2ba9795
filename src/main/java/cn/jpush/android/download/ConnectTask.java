/*
 * Probes a download URL on the thread that calls download(). It sends one GET with a "bytes=0-"
 * range header and 15-second timeouts. A 206 reply reports range support and a 200 reports none,
 * and either way the content length is passed on as the file size. cancel only sets a flag that is
 * checked after the response code arrives, so it turns a finished probe into a failure rather than
 * interrupting it.
 */
package cn.jpush.android.download;

import cn.jpush.android.ad.BaseRunnable;
import cn.jpush.android.helper.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

/** Asks the server for the size of the file at a URL and whether it serves byte ranges. */
public class ConnectTask extends BaseRunnable {
    private static final String TAG = "InAppConnectTask";

    public interface ConnectListener {
        void onConnectSuccess(boolean acceptRanges, int fileSize);

        void onConnectFailed(String errorText);
    }

    private final String url;
    private final ConnectListener listener;
    private volatile boolean connecting;
    private volatile boolean canceled;

    public ConnectTask(String url, ConnectListener listener) {
        this.tag = TAG;
        this.url = url;
        this.listener = listener;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void cancel() {
        canceled = true;
    }

    @Override
    public void download() {
        connecting = true;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Asking for the range from byte 0 changes nothing on a server that ignores ranges and
            // reveals support on one that honours them.
            conn.setRequestProperty("Range", "bytes=0-");
            int code = conn.getResponseCode();
            if (canceled) {
                listener.onConnectFailed("canceled");
            } else if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                // getContentLength is -1 when the server sends no length, and that -1 goes to the
                // listener as the size.
                int length = conn.getContentLength();
                Logger.d(TAG, "connect " + url + ": " + code + ", length " + length);
                listener.onConnectSuccess(code == HttpURLConnection.HTTP_PARTIAL, length);
            } else {
                listener.onConnectFailed("server error:" + code);
            }
        } catch (Exception e) {
            listener.onConnectFailed(String.valueOf(e.getMessage()));
        } finally {
            // Reset in finally so that isConnecting turns false on every exit, including failures
            // and cancellation.
            connecting = false;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
