package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;

/**
 * Answer of a chat request (init, form submit, device sync) that only succeeds or fails.
 */
public interface ResultCallback extends ChatListeners.SuccessListener {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
