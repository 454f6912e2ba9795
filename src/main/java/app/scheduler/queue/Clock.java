package app.scheduler.queue;

/**
 * The time source of the queues, and how long a last-scheduled task stays with its queue before
 * another may take it.
 */
public class Clock {
    public static Clock timeSource = new Clock();
    /**
     * 100 microseconds, in nanoseconds.
     */
    public static final long resolution = 100000L;

    public long nanoTime() {
        return System.nanoTime();
    }
}
