package app.chat.sdk.callback;

import app.chat.sdk.ChatListeners;

/**
 * Answer of the creation of a chat session: the ids the chat service gave it.
 */
public interface SessionCreatedCallback extends ChatListeners.ErrorListener {
    void onSessionCreated(boolean conStatus, String clientId, String trackId, String enterpriseId,
                          String sessionToken, String appId, String uid);

    void onError(int errorCode, String errorMsg);
}
