package auth.login.callback;

/**
 * Empty interface with no methods, so implementors owe nothing.
 */
public interface EventMarker {
}
