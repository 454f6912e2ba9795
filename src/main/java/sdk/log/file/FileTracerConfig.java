/*
 * Holds the settings FileTracer reads: logDirectory for the sdcard file, and tag as the worker
 * thread name. bufferSize is both the transfer buffer length and the flush threshold, and
 * maxPendingWrites is passed when creating the worker thread.
 */
package sdk.log.file;

import java.io.File;
import java.text.SimpleDateFormat;

public class FileTracerConfig {

    public File logDirectory;

    public String tag = "Tracer.File";

    public int bufferSize = 4096;

    public int maxPendingWrites = 10;

    static {
        new SimpleDateFormat("yy.MM.dd.HH");
    }

    public FileTracerConfig(
            File logFileRegion, int rollingHours, int maxBufferSize, int charBufferSize, String tagString,
            long flushIntervalMillis, int maxPendingWrites, String logSuffix, long logRetentionMillis
    ) {
        this.logDirectory = logFileRegion;
        this.bufferSize = charBufferSize;
        this.tag = tagString;
        this.maxPendingWrites = maxPendingWrites;
    }

}
