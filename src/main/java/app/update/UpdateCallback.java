package app.update;

/**
 * Listener of the app update dialog, kept by UpdateDialogHelper while the dialog is open.
 */
public interface UpdateCallback {
}
