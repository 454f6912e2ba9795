/*
 * A base listener that answers false to shouldRetry, leaving subclasses to supply the remaining
 * listener methods.
 */
package membership.web;

public abstract class MembershipCallbackBase implements PageStateListener {
    @Override
    public boolean shouldRetry() {
        return false;
    }
}
