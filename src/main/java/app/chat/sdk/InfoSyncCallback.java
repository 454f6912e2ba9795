/*
 * Wraps syncClientInfo's callback. A successful update posts SaveInfoTask, which caches the sent
 * profile JSON on the main thread and then notifies. An error is passed on directly and leaves the
 * cache unchanged.
 */
package app.chat.sdk;

import app.chat.sdk.callback.SuccessCallback;

public class InfoSyncCallback implements SuccessCallback {
    public final String infoJson;
    public final SuccessCallback callback;
    public final ChatManager chatManager;

    public InfoSyncCallback(ChatManager chatManager, String infoJson, SuccessCallback callback) {
        this.chatManager = chatManager;
        this.infoJson = infoJson;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        chatManager.mainHandler.post(new SaveInfoTask(this));

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
