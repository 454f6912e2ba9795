package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;

/**
 * Answer of a chat request that only succeeds or fails.
 */
public interface SuccessCallback extends ChatListeners.SuccessListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
