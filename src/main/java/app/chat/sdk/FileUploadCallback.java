/*
 * Completes a ticket request for one message. onUploaded parses the server's creation date into
 * createdTime, stores the given time in timeMillis, marks the message arrived and posts
 * NotifyUploadTask to report it on the main thread. onError marks it failed and reports at once,
 * calling the callback without a null check, so the callback must be set.
 */
package app.chat.sdk;

import com.meiqia.core.MQHttpClient;
import app.common.base.core.utils.RequestParams;

import app.chat.sdk.model.TicketMessage;
import app.chat.sdk.callback.MessageSendCallback;

public class FileUploadCallback implements MQHttpClient.UploadCallback {
    public final TicketMessage message;
    public final MessageSendCallback callback;
    public final ChatManager chatManager;

    @Override
    public void onError(int errorCode, String errorMsg) {
        message.status = "failed";
        this.callback.onMessageFailed(message, errorCode, errorMsg);
    }

    @Override
    public void onUploaded(String createDate, long createTime) {
        long time = RequestParams.parseTime(createDate);
        message.createdTime = time;
        message.timeMillis = createTime;
        message.status = "arrived";
        this.chatManager.mainHandler.post(new NotifyUploadTask(this));
    }

    public FileUploadCallback(ChatManager chatManager, TicketMessage message, MessageSendCallback callback) {
        this.chatManager = chatManager;
        this.message = message;
        this.callback = callback;
    }
}
