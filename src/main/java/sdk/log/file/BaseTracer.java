/*
 * Base for log sinks: dispatch checks the enabled flag and levelMask, then calls the subclass's
 * write.
 */
package sdk.log.file;

public abstract class BaseTracer {

    public volatile int levelMask = FileTracer.LEVEL_DEFAULT;
    public volatile boolean enabled = true;

    public LogFilter filter = LogFilter.DEFAULT;

    public BaseTracer(int levelMask, boolean enabled, LogFilter filter) {
        this.levelMask = levelMask;
        this.enabled = enabled;
        this.filter = filter;
    }

    public abstract void write(int level, Thread thread, long clock, String tag, String message, Throwable throwable);

    public void dispatch(int level, Thread thread, long clock, String tag, String message, Throwable throwable) {

        // A level passes only if all its bits are in levelMask. With mask 60, WARN (8) gives 8 &
        // 60 = 8 and is written, while DEBUG (2) gives 0 and is dropped.
        if (enabled && ((level & levelMask) == level)) {
            write(level, thread, clock, tag, message, throwable);
        }
    }
}
