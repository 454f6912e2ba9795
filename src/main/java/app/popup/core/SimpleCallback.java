package app.popup.core;

/**
 * Told when the user confirms a popup.
 */
public interface SimpleCallback {
    void onConfirm();
}
