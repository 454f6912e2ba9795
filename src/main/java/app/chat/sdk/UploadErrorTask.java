package app.chat.sdk;

import com.meiqia.core.MQHttpClient;

/**
 * Reports on the main handler that the picked file could not be read.
 */
public class UploadErrorTask implements Runnable {
    public final MQHttpClient.UploadResultCallback callback;
    public final Exception error;

    public UploadErrorTask(ChatManager chatManager, MQHttpClient.UploadResultCallback callback, Exception error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(19996, "file not found: " + error.getMessage());
    }
}
