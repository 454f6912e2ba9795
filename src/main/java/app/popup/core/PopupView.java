package app.popup.core;

/**
 * A popup that can be shown and dismissed.
 */
public interface PopupView {
    void show();

    void dismiss();
}
