package app.chat.sdk.callback;

/**
 * Answer of a chat request that only succeeds or fails.
 */
public interface SuccessCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
