/*
 * Empty interface with no methods; AuthPageActionListener implements it.
 */
package auth.login.callback;

public interface AuthListenerBase {
}
