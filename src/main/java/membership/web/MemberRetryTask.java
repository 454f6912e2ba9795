/*
 * A Runnable posted by MembershipManager.retryMemberInfo. It repeats the member-info request with
 * auto-retry off, so a retry cannot schedule another retry.
 */
package membership.web;

public final class MemberRetryTask implements Runnable {
    public final PageStateListener callback;

    public MemberRetryTask(PageStateListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        MembershipManager.fetchMemberInfo(callback, false);
    }
}
