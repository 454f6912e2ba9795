/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package auth.login.callback;

public interface LoginEventMarker {
}
