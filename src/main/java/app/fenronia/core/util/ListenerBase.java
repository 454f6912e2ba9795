package app.fenronia.core.util;

/**
 * Holds the listener type of the report module.
 */
public final class ListenerBase {

    private ListenerBase() {
    }

    /** A listener of the report module; it declares no callbacks of its own. */
    public interface Listener {
    }
}
