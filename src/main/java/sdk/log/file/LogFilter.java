/*
 * Holds only the shared DEFAULT instance that both tracers pass to BaseTracer.
 */
package sdk.log.file;

public final class LogFilter {

    public static final LogFilter DEFAULT = new LogFilter();
}
