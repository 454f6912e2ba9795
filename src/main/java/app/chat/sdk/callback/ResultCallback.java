package app.chat.sdk.callback;

/**
 * Answer of a chat request (init, form submit, device sync) that only succeeds or fails.
 */
public interface ResultCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
