package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;

/**
 * Answer of a chat request that succeeds with a text.
 */
public interface StringSuccessCallback extends ChatListeners.TextSuccessListener {
    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
