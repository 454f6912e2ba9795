/*
 * Callback taking a status code, a message and a uuid string.
 */
package auth.login.callback;

public interface StatusCallback {
    void onStatus(int code, String msg, String uuid);
}
