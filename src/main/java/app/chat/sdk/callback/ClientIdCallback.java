package app.chat.sdk.callback;

/**
 * Answer of the look-up of the chat client (track id) of a customised user id.
 */
public interface ClientIdCallback {
    void onSuccess(String trackId);

    void onError(int errorCode, String errorMsg);
}
