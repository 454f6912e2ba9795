package membership.web;

public interface PageStateListener {
    boolean isReady();

    /**
     * Reports finished and error flags, a progress value and a delay in milliseconds.
     */
    void onStateChanged(boolean pageFinished, boolean pageError, int progress, long delayMillis);
}
