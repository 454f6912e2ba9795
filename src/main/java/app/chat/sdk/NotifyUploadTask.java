/*
 * Posted once a ticket message has arrived; it reports status 1 for that message to its callback
 * on the main thread.
 */
package app.chat.sdk;

public class NotifyUploadTask implements Runnable {
    public final FileUploadCallback fileUploadCallback;

    public NotifyUploadTask(FileUploadCallback fileUploadCallback) {
        this.fileUploadCallback = fileUploadCallback;
    }

    @Override
    public void run() {
        fileUploadCallback.callback.onMessageStatus(fileUploadCallback.message, 1);
    }
}
