package app.cmgame;

/** Result of an account or pay request: success, and an error text when it failed. */
public interface OnResultCallback {
    void onResult(Boolean success, String error);
}
