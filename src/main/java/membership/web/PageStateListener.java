package membership.web;

public interface PageStateListener {
    boolean shouldRetry();

    /**
     * Reports the member info: VIP flag, first-time flag, level and the deadline in milliseconds.
     */
    void onMemberInfoChanged(boolean isVip, boolean isFirst, int level, long deadline);
}
