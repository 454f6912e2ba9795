/*
 * Callback taking an integer result code and a message string.
 */
package auth.login.callback;

public interface ResultListener {
    void onResult(int resultCode, String message);
}
