package app.chat.sdk;

/**
 * Reports status 1 for the sent message to the caller on the main handler.
 */
public class SendSuccessTask implements Runnable {
    public final ChatManager.MessageSendHandler sendHandler;

    public SendSuccessTask(ChatManager.MessageSendHandler sendHandler) {
        this.sendHandler = sendHandler;
    }

    @Override
    public void run() {
        if (sendHandler.callback != null) {
            sendHandler.callback.onMessageStatus(sendHandler.message, 1);
        }
    }
}
