/*
 * Formats log entries into text lines and appends them to files through a background worker
 * thread. Callers on any thread run write, which adds the line to the active LogBuffer under this
 * object's lock. Once that buffer holds at least config.bufferSize characters, write queues a
 * FLUSH message. On the worker thread, handleMessage swaps the active and flushing buffers.
 * openWriters then picks the current hourly file in each of two directories, and LogBuffer.flushTo
 * copies the drained lines into both.
 */
package sdk.log.file;

import app.util.StringUtils;
import app.task.serial.SdkUtils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Time;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FileTracer extends BaseTracer implements Handler.Callback {

    /**
     * Set while a flush runs on the worker thread; handleMessage skips FLUSH messages that arrive
     * while it is true.
     */
    public volatile boolean flushing = false;
    public FileTracerConfig config;
    public HandlerThread workerThread;
    public Handler handler;
    public volatile LogBuffer bufferA;
    public volatile LogBuffer bufferB;
    /**
     * activeBuffer receives new lines and flushingBuffer is the one drained; the two point at
     * bufferA and bufferB in opposite roles and are swapped in handleMessage.
     */
    public volatile LogBuffer activeBuffer;
    public volatile LogBuffer flushingBuffer;
    /**
     * Scratch area that LogBuffer.flushTo fills before each file write. Its length equals
     * config.bufferSize, which is also the flush threshold in write.
     */
    public char[] transferBuffer;
    /**
     * Writers and files for the two destinations that openWriters keeps open between flushes and
     * replaces when the hourly file name changes.
     */
    public FileWriter sdcardWriter;
    public File sdcardFile;
    public FileWriter appSpecificWriter;
    public File appSpecificFile;

    public FileTracer(FileTracerConfig config) {

        super(LEVEL_DEFAULT, true, LogFilter.DEFAULT);

        this.config = config;

        this.bufferA = new LogBuffer();
        this.bufferB = new LogBuffer();
        this.activeBuffer = this.bufferA;
        this.flushingBuffer = this.bufferB;
        this.transferBuffer = new char[config.bufferSize];

        this.workerThread = new HandlerThread(config.tag, config.maxPendingWrites);
        this.workerThread.start();

        // The handler, whose Looper runs handleMessage, is created only when the started thread is
        // alive and its Looper is available.
        if (workerThread.isAlive() && workerThread.getLooper() != null) {
            this.handler = new Handler(this.workerThread.getLooper(), this);
        }
    }

    @Override
    public void write(int level, Thread thread, long clock, String tag, String message, Throwable throwable) {

        String levelString;

        // Maps each single level to a one-letter code; any other value, including combined bits,
        // prints as a dash.
        switch (level) {
            case LEVEL_VERBOSE:
                levelString = "V";
                break;
            case LEVEL_DEBUG:
                levelString = "D";
                break;
            case LEVEL_INFO:
                levelString = "I";
                break;
            case LEVEL_WARN:
                levelString = "W";
                break;
            case LEVEL_ERROR:
                levelString = "E";
                break;
            case LEVEL_ASSERT:
                levelString = "A";
                break;
            default:
                levelString = "-";
                break;
        }

        // Time formats whole seconds only, so the millisecond part is appended separately and
        // zero-padded to three digits: 7 becomes .007 and 45 becomes .045.
        long milli = clock % 1000L;
        Time time = new Time();
        time.set(clock);

        StringBuilder accumulator = new StringBuilder();
        accumulator.append(levelString).append('/');
        accumulator.append(time.format("%Y-%m-%d %H:%M:%S")).append('.');

        if (milli < 10) {
            accumulator.append('0').append('0');
        } else if (milli < 100) {
            accumulator.append('0');
        }

        accumulator.append(milli).append(' ');
        // A null thread prints as N/A, giving lines such as I/<date> <time>.045 [main][tag]
        // message.
        accumulator.append('[').append(thread == null ? "N/A" : thread.getName()).append(']');
        accumulator.append('[').append(tag).append(']');
        accumulator.append(' ').append(message).append('\n');

        if (throwable != null) {
            accumulator.append("* Exception : \n");
            accumulator.append(android.util.Log.getStackTraceString(throwable)).append('\n');
        }

        String logLine = accumulator.toString();

        int length = logLine.length();
        // Reading activeBuffer and appending share the lock used by the swap in handleMessage, so
        // a line never goes into the buffer the worker has just taken for draining.
        synchronized (this) {
            LogBuffer buffer = activeBuffer;
            buffer.entries.add(logLine);
            buffer.totalLength.addAndGet(length);
        }

        // Any FLUSH already queued is removed before a new one is sent, so at most one flush
        // request waits in the queue however many writes cross the threshold.
        if (activeBuffer.totalLength.get() >= config.bufferSize) {

            if (handler.hasMessages(FLUSH)) {
                handler.removeMessages(FLUSH);
            }

            handler.sendEmptyMessage(FLUSH);
        }
    }

    /**
     * Returns the sdcard writer and the app-specific writer, in that order, opening new
     * append-mode writers when the target file changed. Either entry is null if its file could not
     * be resolved or opened.
     */
    public final Writer[] openWriters() {

        FileTracerConfig config = this.config;
        long now = System.currentTimeMillis();
        File dir = config.logDirectory;

        if (dir != null) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }

        Calendar nearFutureCalendar = Calendar.getInstance();
        nearFutureCalendar.setTimeInMillis(now);

        // The name carries a yy.MM.dd.HH timestamp, so a new file is chosen each hour and the
        // writers below switch to it on the next flush.
        String logFileName = StringUtils.concatParts("com.tencent.mobileqq_connectSdk.",
                new SimpleDateFormat("yy.MM.dd.HH").format(nearFutureCalendar.getTime()), ".log");

        // Starts as the directory itself, so that value is kept if building the file throws.
        File sdcardLogFile = dir;

        try {
            sdcardLogFile = new File(dir, logFileName);
        } catch (Throwable e) {
            TraceLogger.logErrorWithException("openSDK_LOG", "getWorkFile,get old sdcard file exception:", e);
        }

        File appSpecificLogFile = null;
        String sdcardDir = SdkUtils.getExternalStorageDirPath();

        // The app-specific file is tried only when an external storage path is available;
        // otherwise appSpecificLogFile stays null.
        if (!TextUtils.isEmpty(sdcardDir) && sdcardDir != null) {
            try {
                File fileTosateB = new File(sdcardDir, TracerConfig.appLogDirectory);
                if (!fileTosateB.exists()) {
                    fileTosateB.mkdirs();
                }
                appSpecificLogFile = new File(fileTosateB, logFileName);
            } catch (Exception e) {
                TraceLogger.logErrorWithException("openSDK_LOG", "getWorkFile,get app specific file exception:", e);
            }
        }

        File[] files = new File[] {sdcardLogFile, appSpecificLogFile};

        // Reopens only when the resolved file differs from the current one or no writer exists
        // yet. The old writer is flushed and closed first, and a failed open leaves the writer
        // null so the next flush tries again.
        if ((files[0] != null && !files[0].equals(this.sdcardFile)) || (this.sdcardWriter == null && files[0] != null)) {

            this.sdcardFile = files[0];

            try {
                if (this.sdcardWriter != null) {
                    this.sdcardWriter.flush();
                    this.sdcardWriter.close();
                }
            } catch (IOException e) {
                TraceLogger.logErrorWithException("openSDK_LOG", "-->closeFileWriter() exception:", e);
            }

            try {
                this.sdcardWriter = new FileWriter(this.sdcardFile, true);
            } catch (IOException e) {
                this.sdcardWriter = null;
                TraceLogger.logError("openSDK_LOG", "-->obtainFileWriter() old log file permission denied");
            }
        }

        if ((files[1] != null && !files[1].equals(this.appSpecificFile)) || (this.appSpecificWriter == null && files[1] != null)) {

            this.appSpecificFile = files[1];

            try {
                if (this.appSpecificWriter != null) {
                    this.appSpecificWriter.flush();
                    this.appSpecificWriter.close();
                }
            } catch (IOException e) {
                TraceLogger.logErrorWithException("openSDK_LOG", "-->closeAppSpecificFileWriter() exception:", e);
            }

            try {
                this.appSpecificWriter = new FileWriter(this.appSpecificFile, true);
            } catch (IOException e) {
                this.appSpecificWriter = null;
                TraceLogger.logError("openSDK_LOG", "-->obtainFileWriter() app specific file permission denied");
            }
        }

        return new Writer[] {
                this.sdcardWriter, this.appSpecificWriter
        };
    }

    // --- CALLBACKS --------------------------------------------------------------------------------

    @Override
    public boolean handleMessage(Message message) {

        // Acts only on FLUSH, only on the worker thread, and not while an earlier flush is still
        // marked as running.
        if (message.what == FLUSH && Thread.currentThread() == this.workerThread && !this.flushing) {

            this.flushing = true;

            // The swap takes the same lock as write. After it, new lines go to the other buffer
            // while this one is written out without holding the lock.
            synchronized (this) {

                if (activeBuffer == bufferA) {
                    activeBuffer = bufferB;
                    flushingBuffer = bufferA;
                } else {
                    activeBuffer = bufferA;
                    flushingBuffer = bufferB;
                }
            }

            try {
                this.flushingBuffer.flushTo(openWriters(), this.transferBuffer);
            } catch (IOException e) {
                TraceLogger.logErrorWithException("FileTracer", "flushBuffer exception", e);
            } finally {
                // Cleared in finally, so lines that failed to be written are dropped rather than
                // kept for the next flush, and totalLength returns to zero.
                this.flushingBuffer.clear();
            }

            this.flushing = false;
        }

        // Returns true for every message, so the Handler never falls back to its own
        // handleMessage.
        return true;
    }

    private static final int FLUSH = 1024;

    /**
     * Each level is a distinct power of two, so masks combine levels with | and test them with &.
     */
    static final int LEVEL_VERBOSE = 1;
    static final int LEVEL_DEBUG = 2;
    static final int LEVEL_INFO = 4;
    static final int LEVEL_WARN = 8;
    static final int LEVEL_ERROR = 16;
    static final int LEVEL_ASSERT = 32;

    /**
     * 60: verbose and debug are not included
     */
    static final int LEVEL_DEFAULT = LEVEL_INFO | LEVEL_WARN | LEVEL_ERROR | LEVEL_ASSERT;
}
