package app.chat.sdk.callback;

/**
 * Answer of a chat request that succeeds with a text.
 */
public interface StringSuccessCallback {
    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
