package app.popup.core;

/**
 * The callback a popup's owner hands to it; it hears the confirm.
 */
public interface Callback extends SimpleCallback {
}
